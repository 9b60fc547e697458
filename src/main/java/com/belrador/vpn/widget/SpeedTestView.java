package com.belrador.vpn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belrador.vpn.R;

import kotlin.math.MathKt;

/**
 * Gauge with a rotating needle, plus speed text and unit text drawn centred. Any of the drawables
 * or texts may be null and is then skipped.
 */
public final class SpeedTestView extends View {
    public Drawable backgroundDrawable;
    public CharSequence speedText;
    public CharSequence unitText;
    public final Drawable needleDrawable;

    public final Paint speedPaint;
    public final Paint unitPaint;

    public float needleOffsetX;

    public float needleAngle;

    public SpeedTestView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        needleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_needle);

        Paint paint = new Paint();

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(-1);
        paint.setAntiAlias(true);
        this.speedPaint = paint;

        Paint paint2 = new Paint();
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setColor(-1);
        paint2.setAntiAlias(true);
        this.unitPaint = paint2;

        // Attribute indices: 0 is progress, 1 is speed text, 2 is the background, and 3 is unit
        // text.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SpeedTestView);
        this.backgroundDrawable = typedArrayObtainStyledAttributes.getDrawable(2);
        float f = typedArrayObtainStyledAttributes.getFloat(0, 0.0F);
        CharSequence text = typedArrayObtainStyledAttributes.getText(1);
        if (text != null) {
            speedText = text;
        }

        CharSequence text2 = typedArrayObtainStyledAttributes.getText(3);
        if (text2 != null) {
            unitText = text2;
            setProgress(f);
            typedArrayObtainStyledAttributes.recycle();
        } else {
            setProgress(f);
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public final Paint getMPaint() {
        return speedPaint;
    }

    public final Paint getMPaint2() {
        return unitPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = backgroundDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        int saveCount = canvas.save();
        try {
            // Rotation comes before the translate, so the offset follows the angle and the needle
            // orbits the centre instead of spinning in place.
            canvas.rotate(needleAngle, (float) canvas.getWidth() * 0.5F, (float) canvas.getHeight() * 0.5F);
            canvas.translate(needleOffsetX, 0.0F);

            Drawable drawable2 = needleDrawable;
            if (drawable2 != null) {
                drawable2.draw(canvas);
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }

        CharSequence charSequence = speedText;
        if (charSequence != null) {
            // The speed text baseline is at half height, and the unit text baseline is lower, at
            // 60%.
            canvas.drawText(charSequence, 0, charSequence.length(), (float) getWidth() * 0.5F, (float) getHeight() * 0.5F, getMPaint());
        }

        CharSequence charSequence2 = unitText;
        if (charSequence2 != null) {
            canvas.drawText(charSequence2, 0, charSequence2.length(), (float) getWidth() * 0.5F, (float) getHeight() * 0.6F, getMPaint2());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = backgroundDrawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
        }

        Drawable drawable2 = needleDrawable;
        if (drawable2 != null) {
            // The needle is 12.5% of the width and 40% as tall as it is wide, centred before the
            // draw-time offset.
            float needleWidth = (float) w * 0.125F;
            float needleHeight = 0.4F * needleWidth;
            float left = ((float) w - needleWidth) / 2;
            float top = ((float) h - needleHeight) / 2;
            drawable2.setBounds(MathKt.roundToInt(left), MathKt.roundToInt(top), MathKt.roundToInt(needleWidth + left), MathKt.roundToInt(needleHeight + top));
        }
        // For example, w = 400 gives an orbit radius of 116 px to the left of the centre.
        this.needleOffsetX = -0.29F * (float) w;

        Paint mPaint = this.speedPaint;
        mPaint.setTextSize((float) w * 0.13F);
        getMPaint2().setTextSize((float) w * 0.08F);
    }

    public final void setProgress(float progress) {
        // Works out to 210 * progress - 15. Progress 0 gives -15, 0.5 gives 90, and 1 gives 195.
        // Values outside 0 to 1 are not clamped.
        this.needleAngle = (float) (Math.abs(-15) + 195) * progress - (float) (Math.abs(-15));
        invalidate();
    }

    public final void setSpeedText(CharSequence speedText) {
        this.speedText = speedText;
        invalidate();
    }

    public final void setUnitText(CharSequence unitText) {
        this.unitText = unitText;
        invalidate();
    }
}
