// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId: the session id of an enqueued report.
package com.google.firebase.crashlytics.internal.common;

/**
 * Carries no report, only its session id.
 */
public final class CrashlyticsReportWithSessionId {
    private final String sessionId;

    public CrashlyticsReportWithSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
