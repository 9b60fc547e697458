/*
 * Draws a gauge with a background drawable, a needle rotated by a progress value, and two centered
 * lines of text for a speed and its unit. setProgress, setSpeedText and setUnitText store the new
 * value and ask for a redraw, and layout attributes supply the starting values. onSizeChanged
 * scales everything from the view size: dial and needle bounds, the needle's offset from center
 * and both text sizes.
 */
package com.belrador.vpn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belrador.vpn.R;

import kotlin.math.MathKt;

public final class SpeedTestView extends View {
    public Drawable backgroundDrawable;
    public CharSequence speedText;
    public CharSequence unitText;
    public final Drawable needleDrawable;

    public final Paint speedPaint;
    public final Paint unitPaint;

    /**
     * Shift applied after rotation, so the needle swings around the view center at a distance
     * instead of spinning in place.
     */
    public float needleOffsetX;

    public float needleAngle;

    public SpeedTestView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        needleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_needle);

        Paint speedPaint = new Paint();

        speedPaint.setTextAlign(Paint.Align.CENTER);
        speedPaint.setColor(Color.WHITE);
        speedPaint.setAntiAlias(true);
        this.speedPaint = speedPaint;

        Paint unitPaint = new Paint();
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setColor(Color.WHITE);
        unitPaint.setAntiAlias(true);
        this.unitPaint = unitPaint;

        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SpeedTestView);
        // May be null, and onDraw then skips the background.
        this.backgroundDrawable = attributes.getDrawable(R.styleable.SpeedTestView_stv_src);
        float progress = attributes.getFloat(R.styleable.SpeedTestView_stv_progress, 0.0F);
        CharSequence speed = attributes.getText(R.styleable.SpeedTestView_stv_speedText);
        // A missing text attribute leaves its field null, and onDraw then skips that line.
        if (speed != null) {
            speedText = speed;
        }

        // Both branches apply the progress and recycle the array after every attribute has been
        // read.
        CharSequence unit = attributes.getText(R.styleable.SpeedTestView_stv_unitText);
        if (unit != null) {
            unitText = unit;
            setProgress(progress);
            attributes.recycle();
        } else {
            setProgress(progress);
            attributes.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable dial = backgroundDrawable;
        if (dial != null) {
            dial.draw(canvas);
        }
        int saveCount = canvas.save();
        try {
            canvas.rotate(needleAngle, (float) canvas.getWidth() * 0.5F, (float) canvas.getHeight() * 0.5F);
            // In the rotated frame this moves the needle 29% of the width toward its left, so at
            // angle 0 it points left from the center.
            canvas.translate(needleOffsetX, 0.0F);

            Drawable needle = needleDrawable;
            if (needle != null) {
                needle.draw(canvas);
            }
        } finally {
            // Restoring before the text keeps the speed and unit labels upright.
            canvas.restoreToCount(saveCount);
        }

        CharSequence speed = speedText;
        if (speed != null) {
            // The speed baseline is at half the height, and the unit baseline below it at 60%.
            canvas.drawText(speed, 0, speed.length(), (float) getWidth() * 0.5F, (float) getHeight() * 0.5F, speedPaint);
        }

        CharSequence unit = unitText;
        if (unit != null) {
            canvas.drawText(unit, 0, unit.length(), (float) getWidth() * 0.5F, (float) getHeight() * 0.6F, unitPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable dial = backgroundDrawable;
        if (dial != null) {
            dial.setBounds(0, 0, w, h);
        }

        Drawable needle = needleDrawable;
        if (needle != null) {
            // The needle is 12.5% of the width and 40% as tall, centered in the view: 50 by 20
            // pixels at w = 400.
            float needleWidth = (float) w * 0.125F;
            float needleHeight = 0.4F * needleWidth;
            float left = ((float) w - needleWidth) / 2;
            float top = ((float) h - needleHeight) / 2;
            needle.setBounds(MathKt.roundToInt(left), MathKt.roundToInt(top), MathKt.roundToInt(needleWidth + left), MathKt.roundToInt(needleHeight + top));
        }
        // At w = 400 the needle is pushed 116 pixels from the pivot before rotation.
        this.needleOffsetX = -0.29F * (float) w;

        // Text sizes scale with the width: at w = 400 the speed is 52 pixels and the unit 32.
        this.speedPaint.setTextSize((float) w * 0.13F);
        this.unitPaint.setTextSize((float) w * 0.08F);
    }

    public final void setProgress(float progress) {
        // Maps progress 0..1 linearly onto -15..180 degrees: 0.5 gives 195 * 0.5 - 15 = 82.5.
        // Progress outside 0..1 is not clamped.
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
