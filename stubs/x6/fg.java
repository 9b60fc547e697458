// Stand-in for AdMob's internal flag values under the names the native adapter reads: no flag is set, so every read
// gives false and native loads run inline.
package x6;

public final class fg {
    public static final fg a = new fg();

    public Object h() {
        return Boolean.FALSE;
    }

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
