/*
 * Declares the one method a component implements to inject a ReportActivity.
 */
package report;

import com.belrador.vpn.ui.report.ReportActivity;

/**
 * Injects the ReportActivity; implemented by app.bootstrap.ActivityComponent.
 */
public interface ReportActivityInjector {
    void injectReportActivity(ReportActivity activity);
}
