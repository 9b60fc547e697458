/*
 * The fields are volatile, so a value written on one thread is seen by readers on others.
 */
package certconfig

/** The VPN certificate settings in use (from the cached or bundled cert info). */
object CertSettings {
    @Volatile
    var caCert: String? = null
    @Volatile
    var pubKey: String? = null
    @Volatile
    var pin: String? = null
    @Volatile
    var certVer: Int = 0
}
