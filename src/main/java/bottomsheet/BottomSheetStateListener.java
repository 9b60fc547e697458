package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

/**
 * Command that hands the stored state to behavior.A when performed.
 */
public class BottomSheetStateListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {

        // The command is always reported as handled, whatever view or arguments come in.
        this.behavior.A(this.state);

        return true;
    }
}
