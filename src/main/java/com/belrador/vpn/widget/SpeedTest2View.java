/*
 * Draws a speedometer with a dial drawable, four scale labels rotated around a pivot, and a needle
 * drawable rotated to the current speed. setSpeed turns a speed into an angle with speedToAngle
 * and asks for a redraw. onSizeChanged sets the dial and needle bounds, the pivot (centerX,
 * centerY) and the label text size, all scaled from the view size, so drawing before it runs uses
 * a zero pivot and unset bounds.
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

import kotlin.internal.ProgressionUtilKt;
import kotlin.math.MathKt;

public final class SpeedTest2View extends View {
    public final Drawable needleDrawable;

    public final Paint textPaint;
    public float centerX;
    public float centerY;
    public Drawable dialDrawable;

    /**
     * Needle rotation in degrees; -30 is the angle for speed 0.
     */
    public float needleAngle = -30F;

    public SpeedTest2View(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        needleDrawable = ContextCompat.getDrawable(context, R.drawable.pic_needle);

        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        this.textPaint = textPaint;

        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SpeedTest2View);

        Drawable dial = attributes.getDrawable(R.styleable.SpeedTest2View_st2_src);
        // Falls back to the built-in dial when the layout gives no drawable.
        this.dialDrawable = dial == null ? ContextCompat.getDrawable(context, R.drawable.pic_test) : dial;
        // Starting speed comes from the layout and defaults to 0, which puts the needle at -30
        // degrees.
        setSpeed(attributes.getFloat(R.styleable.SpeedTest2View_st2_speed, 0.0F));
        attributes.recycle();
    }

    public final float speedToAngle(float speed) {
        // Maps 0..40 linearly onto -30..210 degrees, a sweep of 240: speed 10 gives 240 * 0.25 -
        // 30 = 30 degrees, and 40 gives 210. Speeds outside 0..40 are not clamped.
        return (Math.abs(-30F) + 210F) * (speed / 40F) - Math.abs(-30F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable dial = dialDrawable;
        if (dial != null) {
            dial.draw(canvas);
        }

        // All label rotations happen inside this save, so they do not carry over to the needle
        // drawn below.
        int saveCount = canvas.save();
        try {
            // The first label starts at -120 degrees, and each 60-degree step puts 0, 10, 20 and
            // 30 at -120, -60, 0 and 60.
            canvas.rotate(-120F, centerX, centerY);

            // scale labels 0, 10, 20, 30, each 60 degrees apart
            int i = 0;
            // Stepping from 0 by 10 up to 30 ends at 30, so the loop draws four labels.
            int last = ProgressionUtilKt.getProgressionLastElement(0, 30, 10);
            if (last >= 0) {
                while (true) {
                    int next = i + 10;
                    speedToAngle(i);

                    int labelSaveCount = canvas.save();
                    try {
                        // In the rotated frame, each label is lifted by 73% of centerY so it sits
                        // near the rim above the pivot.
                        canvas.translate(0F, -centerY * 0.73F);
                        canvas.drawText(String.valueOf(i), centerX, centerY, textPaint);
                    } finally {
                        canvas.restoreToCount(labelSaveCount);
                    }
                    canvas.rotate(60F, centerX, centerY);

                    if (i == last) {
                        break;
                    }
                    i = next;
                }
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }

        int needleSaveCount = canvas.save();
        try {
            // Rotating about the pivot turns the needle, laid out horizontally by its bounds, to
            // needleAngle.
            canvas.rotate(needleAngle, centerX, centerY);

            Drawable needle = needleDrawable;
            if (needle != null) {
                needle.draw(canvas);
            }
        } finally {
            canvas.restoreToCount(needleSaveCount);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable dial = dialDrawable;
        if (dial != null) {
            dial.setBounds(0, 0, w, h);
        }

        Drawable needle = needleDrawable;
        if (needle != null) {
            // Sizes are set against a reference width of 170: at w = 340 the scale is 2 and the
            // needle is 112 by 16 pixels.
            float scale = (float) w / 170F;
            float needleWidth = 56F * scale;
            float needleHeight = 8F * scale;
            float height = (float) h;
            // The pivot and the needle are moved down by 11.5% of the height: at h = 340 that is
            // 39.1 pixels, so centerY is 209.1.
            float offsetY = 0.115F * height;
            // Centers the needle, then shifts it left by 45% of its width so its right end lands
            // just past the pivot: at w = 340, left is 114 - 50.4 = 63.6, right is 175.6, and
            // centerX is 168.3.
            float left = ((float) w - needleWidth) / 2F + -needleWidth * 0.5F * 0.9F;
            float top = (height - needleHeight) / 2F + offsetY;
            this.centerX = (float) w * 0.495F;
            this.centerY = (0.5F * height) + offsetY;
            needle.setBounds(MathKt.roundToInt(left), MathKt.roundToInt(top), MathKt.roundToInt(needleWidth + left), MathKt.roundToInt(needleHeight + top));
        }
        // Label text scales with the width and is 18.7 pixels at w = 340.
        this.textPaint.setTextSize((float) w * 0.055F);
    }

    public final void setSpeed(float speed) {
        this.needleAngle = speedToAngle(speed);
        invalidate();
    }
}
