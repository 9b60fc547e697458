// Stand-in for AdMob's AdValue (a paid event's value) under the name the code calls: a precision type, b currency
// code, c value in micros.
package t5;

public final class e_2 {
    public final int a;
    public final String b;
    public final long c;

    public e_2(int precisionType, String currencyCode, long valueMicros) {
        this.a = precisionType;
        this.b = currencyCode;
        this.c = valueMicros;
    }

    /** The stand-in network pays an estimated (precision 1) one dollar per thousand impressions. */
    public static e_2 perImpression() {
        return new e_2(1, "USD", 1000L);
    }
}
