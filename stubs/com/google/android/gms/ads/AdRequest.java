// Stand-in for AdMob's AdRequest and its Builder; DEVICE_ID_EMULATOR is AdMob's test device id for the emulator.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    /**
     * Keeps nothing from the builder, so all requests are alike.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
