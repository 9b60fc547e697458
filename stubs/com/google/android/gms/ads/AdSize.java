// Stand-in for AdMob's AdSize: width and height in dp; anchoredAdaptive marks an anchored adaptive size; BANNER is the
// standard 320x50 banner, INVALID the invalid size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    /**
     * A public flag of this stub only; AdMob's AdSize has no such field.
     */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
