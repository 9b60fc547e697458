package listeners;

import com.belrador.vpn.ui.report.ReportActivity;

import databinding.ReportBinding;

/**
 * Shows the server of the finished connection: its flag and name.
 */
public final class ReportObserver extends ServerObserver {
    public ReportObserver(ReportActivity activity, ReportBinding binding) {
        super(activity, binding.flag, binding.serverName);
    }
}
