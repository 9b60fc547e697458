// Stand-in for strongSwan's security provider of the local CA-certificate key store, which charon reads: with no
// charon here it offers no key store, only its name.
package com.module.ikev2.security;

import java.security.Provider;

/**
 * Registers no KeyStore service, unlike strongSwan's.
 */
public class LocalCertificateKeyStoreProvider extends Provider {

    public LocalCertificateKeyStoreProvider() {
        super("LocalCertificateKeyStoreProvider", 1.0, "Local CA certificates for IKEv2");
    }
}
