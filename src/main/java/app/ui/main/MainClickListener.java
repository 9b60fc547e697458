/*
 * Handles two click actions on the main screen, chosen by the kind code. Kind 0 sends the tag
 * setting_pro to the activity's initJob channel; any other kind opens the server list through
 * serverListLauncher unless the VPN is connecting.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.belrador.vpn.R;
import com.belrador.vpn.ext.Toasts;
import com.belrador.vpn.ui.list.ServerListActivity;
import com.belrador.vpn.ui.main.MainActivity;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity main, int kind)
    {
        this.kind = kind;
        activity = main;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                MainActivity main = activity;
                Intrinsics.checkNotNullParameter(main, "this$0");
                SendChannel<? super String> checkBox = main.initJob;
                // If initJob is not set yet, Intrinsics.throwUninitializedPropertyAccessException throws
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                if (checkBox == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("checkPurchasesActor");
                    throw null;
                }
                // offer does not suspend; if the channel cannot take the tag right now, it is
                // dropped.
                checkBox.offer("setting_pro");
                break;
            default:
                main = activity;
                Intrinsics.checkNotNullParameter(main, "this$0");
                // While connecting, the click only shows a wait toast and returns before the
                // intent is built.
                if (main.getVpnPresenter().isConnecting())
                {
                    Toasts.showToast(main, R.string.connecting_wait);
                    return;
                }
                Intent intent = new Intent(main, ServerListActivity.class);
                // The null second argument passes no launch options.
                main.serverListLauncher.launch(intent, null);
                break;
        }
    }
}
