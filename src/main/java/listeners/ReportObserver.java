package listeners;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.library.network.model.Server;
import com.belrador.vpn.ui.report.ReportActivity;

import databinding.ReportBinding;

/**
 * Shows the server of the finished connection: its flag and name.
 */
public final class ReportObserver implements Observer<Server> {
    public final ReportActivity activity;
    public final ReportBinding binding;

    public ReportObserver(ReportActivity activity, ReportBinding binding) {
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
