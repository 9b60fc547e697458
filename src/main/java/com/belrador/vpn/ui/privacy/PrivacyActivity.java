/*
 * Builds the privacy consent screen. Three messages get a colored bullet from buildMessage. The
 * first match of the privacy-policy phrase inside the privacy text becomes a tappable
 * PolicyLinkSpan. Accept and decline both use PrivacyClickListener and differ only by its second
 * argument.
 */
package com.belrador.vpn.ui.privacy;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.belrador.vpn.R;

import base.BaseActivity;
import databinding.PrivacyBinding;
import kotlin.text.StringsKt;
import privacy.PolicyLinkSpan;
import privacy.PrivacyClickListener;

public final class PrivacyActivity extends BaseActivity<PrivacyBinding> {
    @Override
    public void bindContent(PrivacyBinding binding) {

        Drawable dot = ContextCompat.getDrawable(this, R.drawable.shape_privacy_dot);
        dot.setBounds(0, 0, dot.getIntrinsicWidth(), dot.getIntrinsicHeight());

        binding.message3.setText(buildMessage(R.string.privacy_message_3));
        binding.message4.setText(buildMessage(R.string.privacy_message_4));
        binding.message5.setText(buildMessage(R.string.privacy_message_5));

        // Copies the text already in the view into a mutable builder so a span can be added before
        // it is set back.
        SpannableStringBuilder text = new SpannableStringBuilder(binding.privacyText.getText());

        String part = getString(R.string.privacy_policy);
        // The search is case-sensitive and starts at index 0, so only the first exact occurrence
        // of the phrase is linked.
        int startIndex = StringsKt.indexOf(text, part, 0, false);

        // If the phrase is missing from the text, indexOf gives -1 and the text is set back with
        // no link.
        if (startIndex >= 0) {
            text.setSpan(new PolicyLinkSpan(this), startIndex, startIndex + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.privacyText.setText(text);
        // Without LinkMovementMethod, taps on the TextView would not reach the clickable span.
        binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.accept.setOnClickListener(new PrivacyClickListener(this, 0));
        binding.decline.setOnClickListener(new PrivacyClickListener(this, 1));
    }

    /**
     * Builds "● " plus the message, where only the bullet is tinted. For example, "● Message" has
     * the color span on [0,1), so the space and the message keep the default color.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the later append from widening the span.
     */
    public final CharSequence buildMessage(@StringRes int resId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int color = ContextCompat.getColor(this, R.color.colorPrimary);

        builder.append("\u25cf ").setSpan(
                new ForegroundColorSpan(color),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        builder.append(getString(resId));
        return builder;
    }
}
