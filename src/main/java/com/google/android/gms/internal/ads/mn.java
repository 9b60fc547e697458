package com.google.android.gms.internal.ads;

import java.security.cert.X509Certificate;

/**
 * f keeps the CA certificate that the IKEv2 engine is to trust.
 */
public final class mn {
    public static X509Certificate caCertificate;

    public static void f(X509Certificate certificate) {
        caCertificate = certificate;
    }
}
