/*
 * Observes Server values and copies each non-null one's icon into a flag ImageView through Glide
 * and its name into a TextView. The two screen-specific constructors just pick those two views
 * from their binding and delegate to the general one. The same class therefore serves the location
 * and report pages alike.
 */
package listeners;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.library.network.model.Server;
import com.belrador.vpn.ui.location.LocationActivity;
import com.belrador.vpn.ui.report.ReportActivity;

import databinding.LocationBinding;
import databinding.ReportBinding;

/**
 * Shows a server on a page: its flag and name (the location page's current server, the report's
 * server of the finished connection).
 */
public class ServerObserver implements Observer<Server> {
    public final Activity activity;
    public final ImageView flag;
    public final TextView serverName;

    public ServerObserver(LocationActivity activity, LocationBinding binding) {
        this(activity, binding.flag, binding.serverName);
    }

    public ServerObserver(ReportActivity activity, ReportBinding binding) {
        this(activity, binding.flag, binding.serverName);
    }

    public ServerObserver(Activity activity, ImageView flag, TextView serverName) {
        this.activity = activity;
        this.flag = flag;
        this.serverName = serverName;
    }

    @Override
    public void onChanged(Server server) {
        // No server is known before the list is loaded.
        if (server == null) {
            return;
        }
        // Glide.with(activity) ties the load to the activity's lifecycle, so the load is paused or
        // cleared along with it.
        Glide.with(activity).load(server.icon).into(flag);
        serverName.setText(server.name);
    }
}
