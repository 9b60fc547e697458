// Stand-in for AdMob's AdSize under the name the banner adapter calls: width and height in dp; d marks an
// anchored adaptive size; i is the standard 320x50 banner, q the invalid size.
package t5;

public final class d_2 {
    public static final d_2 i = new d_2(320, 50);
    public static final d_2 q = new d_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
