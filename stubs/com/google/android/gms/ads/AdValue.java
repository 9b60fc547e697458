// Stand-in for AdMob's AdValue (a paid event's value): its precision type, currency code and value in micros.
package com.google.android.gms.ads;

/**
 * perImpression, absent from AdMob, always gives 1000 micros USD; only the ESTIMATED precision is
 * defined.
 */
public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    /** The stand-in network pays an estimated one dollar per thousand impressions. */
    public static AdValue perImpression() {
        return new AdValue(PrecisionType.ESTIMATED, "USD", 1000L);
    }

    public @interface PrecisionType {
        int ESTIMATED = 1;
    }
}
