package listeners;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.library.network.model.Server;
import com.belrador.vpn.ui.location.LocationActivity;

import databinding.LocationBinding;

/**
 * Shows the current server on the location page: its flag and name.
 */
public final class ServerObserver implements Observer<Server> {
    public final LocationActivity activity;
    public final LocationBinding binding;

    public ServerObserver(LocationActivity activity, LocationBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onChanged(Server server) {
        // No server is known before the list is loaded.
        if (server == null) {
            return;
        }
        Glide.with(activity).load(server.icon).into(binding.flag);
        binding.serverName.setText(server.name);
    }
}
