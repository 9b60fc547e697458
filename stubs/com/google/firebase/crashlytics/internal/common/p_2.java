// Stand-in for Firebase Crashlytics' report with its session id (scrambled name; b() is the session id).
package com.google.firebase.crashlytics.internal.common;

public final class p_2 {
    private final String sessionId;

    public p_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public String b() {
        return sessionId;
    }
}
