// Stand-in for strongSwan's store of local CA certificates, which charon trusts: with no charon here it only keeps the
// certificate it is given.
package com.module.ikev2.security;

import java.security.cert.X509Certificate;

/**
 * Keeps only the latest certificate, in memory.
 */
public final class LocalCertificateStore {
    public static X509Certificate caCertificate;

    public static void addCertificate(X509Certificate certificate) {
        caCertificate = certificate;
    }
}
