/*
 * Keeps shadow paints and colors derived from one base color, plus static gradient arrays shared
 * by every instance.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
  public static final float[] spotGradientPositions = {0, .5f, 1};
  public static final int[] ambientGradientColors = new int[4];

  public static final float[] ambientGradientPositions = {0, 0, .5f, 1};

  public int spotShadowColor;
  public Paint transparentPaint;
  public final Paint spotShadowPaint;

  public final Path shadowPath = new Path();

  public final Paint cornerPaint;
  public static final int[] spotGradientColors = new int[3];
  public int ambientShadowColor;

  public final Paint edgePaint;

  public int transparentColor;

  public ShadowPainter() {
    spotShadowPaint = new Paint();
    transparentPaint = new Paint();
    // spotShadowPaint must already exist here, since setBaseColor sets its color.
    setBaseColor(Color.BLACK);
    transparentPaint.setColor(Color.TRANSPARENT);
    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    // edgePaint copies cornerPaint's dither flag and fill style, so it is made after them.
    edgePaint = new Paint(cornerPaint);
  }

  public void setBaseColor(int color) {
    // Alphas 68, 20 and 0 go over the same RGB; e.g. black gives 0x44000000, 0x14000000 and
    // 0x00000000, and only spotShadowPaint is updated.
    spotShadowColor = ColorUtils.setAlphaComponent(color, 68);
    ambientShadowColor = ColorUtils.setAlphaComponent(color, 20);
    transparentColor = ColorUtils.setAlphaComponent(color, 0);
    spotShadowPaint.setColor(spotShadowColor);
  }

}
