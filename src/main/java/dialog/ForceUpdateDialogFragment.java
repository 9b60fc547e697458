package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.internal.util.f_2;
import com.library.network.model.ConfigForceUpdate;

import databinding.ForceUpdateDialogBinding;

import fragment.BaseDialogFragment;

/**
 * config must be set before the view is created; otherwise no message or update handler is bound.
 */
public final class ForceUpdateDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public ForceUpdateDialogBinding binding;
    public ConfigForceUpdate config;

    public ForceUpdateDialogFragment() {
        // Non-cancelable until bindUpdateConfig decides from config.forced.
        setStyle(0, com.belrador.vpn.R.style.App_RestrictDialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        f_2.k(inflater, "inflater");

        ForceUpdateDialogBinding inflated;
        inflated = this.binding = ForceUpdateDialogBinding.inflate(inflater, viewGroup, false);

        f_2.j(inflated, "inflate(inflater, container, false)");

        LinearLayout root = inflated.rootView;
        f_2.j(root, "binding.root");

        return root;
    }

    /**
     * A forced update makes the dialog non-cancelable. A null or empty message falls back to the
     * update_message string.
     */
    public final void bindUpdateConfig(final ForceUpdateDialogBinding binding, final ConfigForceUpdate configForceUpdate) {
        String message;
        boolean emptyMsg;

        setCancelable(!configForceUpdate.forced);
        message = configForceUpdate.message;

        emptyMsg = message == null || message.length() == 0;

        if (emptyMsg) {
            binding.messageText.setText(com.belrador.vpn.R.string.update_message);
        } else {
            binding.messageText.setText(configForceUpdate.message);
        }

        binding.updateButton.setOnClickListener(new UpdateNowClickListener(configForceUpdate, this));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        f_2.k(view, "view");

        ConfigForceUpdate configForceUpdate;
        configForceUpdate = this.config;
        // With no config, the layout keeps its default text, and the update button has no click
        // handler.
        if (configForceUpdate != null) {

            ForceUpdateDialogBinding forceUpdateDialogBinding = this.binding;
            if (forceUpdateDialogBinding != null) {
                this.bindUpdateConfig(forceUpdateDialogBinding, configForceUpdate);
            } else {
                f_2.u("binding");
                throw null;
            }
        }
    }
}
