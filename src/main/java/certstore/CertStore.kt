/*
 * One volatile field, null until a certificate source is known.
 */
package certstore

/** Where the VPN certificate can be fetched from (from the cached or bundled cert info). */
object CertStore {
    @Volatile
    var certUrl: String? = null
}
