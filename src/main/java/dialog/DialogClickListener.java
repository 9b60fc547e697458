/*
 * One listener class serves both buttons of AdsDialogFragment and picks its action from id. With 0
 * it only dismisses; with any other value it runs the owner's callback if one is set, then
 * dismisses.
 */
package dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int id;
    public final AdsDialogFragment owner;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                DialogFragment dialog;
                dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();

                return;
            default:
                AdsDialogFragment adsDialog = owner;
                Intrinsics.checkNotNullParameter(adsDialog, "this$0");
                Function0<Unit> callback = adsDialog.callback;
                if (callback != null) {
                    callback.invoke();
                }
                // Removing the listener before dismissing keeps a quick second tap from running
                // the callback again.
                view.setOnClickListener(null);
                adsDialog.dismiss();

                return;
        }
    }

    public DialogClickListener(AdsDialogFragment owner, int id) {
        this.id = id;
        this.owner = owner;
    }
}
