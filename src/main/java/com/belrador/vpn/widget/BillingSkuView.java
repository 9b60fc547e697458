/*
 * A pressable card for one subscription product. It shows a price from SkuDetails and a title in
 * its date view. A "popular" flag switches the badge and the background images. The details object
 * is kept so getSkuDetails can return the product tied to this card.
 */
package com.belrador.vpn.widget;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.belrador.vpn.R;

import databinding.BillingSkuBinding;
import kotlin.text.StringsKt;

public final class BillingSkuView extends FrameLayout {
    private SkuDetails skuDetails;
    public BillingSkuBinding binding;

    public BillingSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated layout directly to the FrameLayout.
        binding = BillingSkuBinding.inflate(LayoutInflater.from(context), this);

        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.state_press_down));

        // jumpToCurrentState puts the press animation in its resting state at once, so the card
        // does not animate when it first appears.
        StateListAnimator stateListAnimator = getStateListAnimator();
        if (stateListAnimator != null) {
            stateListAnimator.jumpToCurrentState();
        }
    }

    public final void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
        // A null product shows "?" as the price, the same placeholder that setTitle uses for a
        // blank title.
        if (skuDetails == null) {
            binding.price.setText("?");
        } else {
            binding.price.setText(skuDetails.b.optString("price"));
        }
    }

    public final SkuDetails getSkuDetails() {
        return skuDetails;
    }

    /**
     * The title lives in the date view, so after setTitle with a blank value this returns "?", not
     * the value passed.
     */
    public final CharSequence getTitle() {
        return binding.date.getText();
    }

    /**
     * The badge is visible only when popular. Popular cards get the popular background with a
     * green price tag, and the rest get the plain background with a yellow one.
     */
    public final void setPopular(boolean isPopular) {
        View popularText = binding.popularText;
        popularText.setVisibility(isPopular ? View.VISIBLE : View.GONE);

        TextView price;
        int background;
        if (isPopular) {
            binding.backgroundImage.setImageResource(R.drawable.pic_sub_item_background_popular);
            price = binding.price;
            background = R.drawable.pic_lub_price_background_green;
        } else {
            binding.backgroundImage.setImageResource(R.drawable.pic_sub_item_background);
            price = binding.price;
            background = R.drawable.pic_sub_price_background_yellow;
        }
        price.setBackgroundResource(background);
    }

    public final void setTitle(CharSequence value) {
        // Empty or whitespace-only text, such as "  ", is replaced by "?".
        if (StringsKt.isBlank(value)) {
            binding.date.setText("?");
        } else {
            binding.date.setText(value);
        }
    }
}
