package com.google.android.gms.internal.ads;

import java.security.cert.X509Certificate;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Helpers R8 merged under one name: a is Kotlin's SupervisorJob(parent) with its default-argument mask, f keeps the
 * CA certificate that the IKEv2 engine is to trust.
 */
public final class mn {
    public static X509Certificate caCertificate;

    public static Job a(Job parent, int mask) {
        return SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent);
    }

    public static void f(X509Certificate certificate) {
        caCertificate = certificate;
    }
}
