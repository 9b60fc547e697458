/*
 * A click listener bound to one DialogFragment; any click it receives dismisses that dialog,
 * whatever view was clicked.
 */
package bootstrap;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Dismisses the dialog that owns the clicked view.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DismissClickListener(DialogFragment dialogFragment) {
        dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
