/*
 * Provides color-state helpers. One replaces a null list with a transparent one and warns about
 * lists whose transparent default color would end ripple animations on some Android versions. The
 * other tests whether a state set is both enabled and interactive.
 */
package ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class ColorStateHelper {
    public static final String TAG = ColorStateHelper.class.getSimpleName();
    /**
     * State set used to read the list's enabled-and-pressed color.
     */
    public static final int[] enabledPressedStates = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static ColorStateList ensureVisibleDefault(ColorStateList colorStateList) {

        if (colorStateList == null) {
            // A null list becomes a list whose color is transparent in every state.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        int sdk = Build.VERSION.SDK_INT;
        // Warns only on API 22 through 27, when the default color is fully transparent but the
        // enabled-and-pressed color is not. The list is returned unchanged either way.
        if (Build.VERSION_CODES.LOLLIPOP_MR1 <= sdk
                && sdk <= Build.VERSION_CODES.O_MR1
                && Color.alpha(colorStateList.getDefaultColor()) == Color.TRANSPARENT
                && Color.alpha(colorStateList.getColorForState(enabledPressedStates, Color.TRANSPARENT)) != Color.TRANSPARENT) {

            Log.w(
                    TAG,
                    "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    /**
     * Returns true if the input {@code stateSet} contains the enabled state and at least one
     * interactive state (focused, pressed or hovered).
     */
    public static boolean isInteractiveState(int[] stateSet) {
        boolean containsEnabledState = false;
        boolean containsInteractiveState = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                containsEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                containsInteractiveState = true;
            }
        }

        // Order does not matter: {state_pressed, state_enabled} gives true, while {state_enabled}
        // alone or an empty array gives false.
        return containsEnabledState && containsInteractiveState;
    }

}
