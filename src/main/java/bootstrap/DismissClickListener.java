package bootstrap;

import android.view.View;

import fragment.BaseDialogFragment;

/**
 * Dismisses the dialog that owns the clicked view.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;

    public DismissClickListener(BaseDialogFragment dialogFragment) {
        dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
