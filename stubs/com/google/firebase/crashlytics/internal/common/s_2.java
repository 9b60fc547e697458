// Stand-in for Firebase Crashlytics' SessionReportingCoordinator under its scrambled name: its report files.
package com.google.firebase.crashlytics.internal.common;

import reports.ReportFiles;

public final class s_2 {
    public final ReportFiles b;

    public s_2(ReportFiles reportFiles) {
        this.b = reportFiles;
    }
}
