/*
 * Binds the selected server LiveData to the home screen's flag image and name text.
 */
package server;

import androidx.lifecycle.Observer;

import com.belrador.vpn.R;
import com.belrador.vpn.ui.main.MainActivity;
import com.bumptech.glide.Glide;
import com.library.network.model.Server;

import databinding.MainModeBinding;

import image.ImageLoader;

/**
 * Shows the selected server on the home screen: its flag and name, or a hint while none is
 * selected.
 */
public final class SelectedServerObserver implements Observer<Server> {
    public final MainActivity activity;
    public final MainModeBinding binding;

    public SelectedServerObserver(MainActivity mainActivity, MainModeBinding mainModeBinding) {
        activity = mainActivity;
        binding = mainModeBinding;
    }

    @Override
    public final void onChanged(Server server) {
        // A null server means nothing is selected, and returning here keeps the code below from
        // dereferencing it.
        if (server == null) {
            binding.serverFlag.setImageResource(R.drawable.flag_placeholder);
            binding.serverName.setText(R.string.select_server);
            return;
        }
        // Glide.with(activity) ties the image request to the activity's lifecycle; the request
        // that ImageLoader.load builds from the icon is loaded into the flag view.
        ImageLoader.load(Glide.with(activity), server.icon).into(binding.serverFlag);
        binding.serverName.setText(server.name);
    }
}
