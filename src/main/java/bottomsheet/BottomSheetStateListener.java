/*
 * Pairs one bottom sheet behavior with one target state, so an accessibility action can move the
 * sheet straight to that state.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Command that hands the stored state to behavior.setState when performed.
 */
public class BottomSheetStateListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {

        this.behavior.setState(this.state);

        // The arguments are ignored, so the same state is applied on every call, and returning
        // true reports the command as handled.
        return true;
    }
}
