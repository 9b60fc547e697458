/*
 * A frame layout that applies a top padding, read once from the adTopPadding attribute, while it
 * holds children, and sets the top padding to zero once no children are left.
 */
package com.belrador.vpn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.belrador.vpn.R;

public final class AdContainer extends FrameLayout {
    public int topPadding;

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AdContainer);
        // In pixels, with 0 when unset.
        this.topPadding = attributes.getDimensionPixelSize(R.styleable.AdContainer_adTopPadding, 0);
        attributes.recycle();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Keeps the left, right and bottom padding and replaces only the top.
        setPadding(getPaddingLeft(), this.topPadding, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        setPadding(getPaddingLeft(), getChildCount() == 0 ? 0 : this.topPadding, getPaddingRight(), getPaddingBottom());
    }
}
