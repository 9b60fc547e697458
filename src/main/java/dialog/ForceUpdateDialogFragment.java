/*
 * Shows an update prompt whose cancelability, message and button action come from the config
 * field, which must be set before the view is created. onCreateView stores the binding, and
 * onViewCreated passes the binding and config to bindUpdateConfig. If config is null nothing is
 * bound: the dialog stays non-cancelable, keeps the layout's own text and its update button has no
 * listener.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.library.network.model.ConfigForceUpdate;

import databinding.ForceUpdateDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdateDialogFragment extends DialogFragment {
    public ForceUpdateDialogBinding binding;
    public ConfigForceUpdate config;

    public ForceUpdateDialogFragment() {
        setStyle(STYLE_NORMAL, com.belrador.vpn.R.style.App_RestrictDialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        ForceUpdateDialogBinding inflated;
        inflated = this.binding = ForceUpdateDialogBinding.inflate(inflater, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");

        LinearLayout root = inflated.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    public final void bindUpdateConfig(final ForceUpdateDialogBinding binding, final ConfigForceUpdate configForceUpdate) {
        String message;
        boolean emptyMsg;

        // A forced config makes the dialog non-cancelable; with forced false it becomes
        // cancelable, which also lets UpdateNowClickListener dismiss it after a click.
        setCancelable(!configForceUpdate.forced);
        message = configForceUpdate.message;

        // A null or zero-length message falls back to the update_message string resource, so a
        // config with message "" still shows text.
        emptyMsg = message == null || message.length() == 0;

        if (emptyMsg) {
            binding.messageText.setText(com.belrador.vpn.R.string.update_message);
        } else {
            binding.messageText.setText(configForceUpdate.message);
        }

        // The listener gets both the config and this fragment, so it can read the link and check
        // isCancelable after opening it.
        binding.updateButton.setOnClickListener(new UpdateNowClickListener(configForceUpdate, this));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        ConfigForceUpdate configForceUpdate;
        configForceUpdate = this.config;
        if (configForceUpdate != null) {

            ForceUpdateDialogBinding forceUpdateDialogBinding = this.binding;
            if (forceUpdateDialogBinding != null) {
                this.bindUpdateConfig(forceUpdateDialogBinding, configForceUpdate);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
