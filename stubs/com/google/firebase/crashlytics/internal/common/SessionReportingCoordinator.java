// Stand-in for Firebase Crashlytics' SessionReportingCoordinator: its report persistence.
package com.google.firebase.crashlytics.internal.common;

import reports.ReportFiles;

/**
 * Only the field; none of Crashlytics' methods.
 */
public final class SessionReportingCoordinator {
    public final ReportFiles reportPersistence;

    public SessionReportingCoordinator(ReportFiles reportPersistence) {
        this.reportPersistence = reportPersistence;
    }
}
