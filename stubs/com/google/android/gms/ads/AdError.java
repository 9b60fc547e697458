// Stand-in for AdMob's AdError.
package com.google.android.gms.ads;

/**
 * Public fields here, while AdMob's AdError gives getCode, getMessage and a domain.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
