/*
 * Holds a bottom sheet behavior together with a flag saying whether it should be expanded, and
 * declares no methods of its own beyond storing the two.
 */
package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewutil.ViewHelper;

public class BottomSheetExpandListener implements ViewHelper.Listener {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BottomSheetExpandListener(BottomSheetBehavior bottomSheetBehavior, boolean z) {
        this.behavior = bottomSheetBehavior;
        this.expanded = z;
    }
}
