package geometry;

public final class GeometryHelper {
    /**
     * Top edge of a box of height size centred (divisor 2) in a span, then moved down by offset.
     */
    public static float computeTop(float span, float size, float divisor, float offset) {
        return (span - size) / divisor + offset;
    }
}
