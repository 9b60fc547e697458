/*
 * A static field that holds one certificate; it is null while none is pending.
 */
package certificates;

import java.security.cert.X509Certificate;

/**
 * A CA certificate waiting to be installed for IKEv2 once the factory has a context.
 */
public class CertificateHolder {
    public static X509Certificate pendingCertificate;
}
