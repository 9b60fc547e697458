// Stands in for the app's decryption of its bundled encrypted assets (cert, vp, black.json): those are hidden
// resources, so it decodes nothing and refuses; the app goes on from the Preferences cache and the server's answers.
package com.crypt

import java.security.GeneralSecurityException

object CryptUtils {
    fun decryptData(data: ByteArray): ByteArray =
        throw GeneralSecurityException("the bundled data stays encrypted")
}
