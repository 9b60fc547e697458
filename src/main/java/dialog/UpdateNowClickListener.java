/*
 * Opens the update target named by config.link when the update button is clicked. A link
 * containing "://" is opened as a URL in any app that handles it. Any other non-empty link is
 * taken as a package id and opened in the store app, falling back to the web store page. An empty
 * or null link uses this app's own package name in the same way. Every outcome jumps out of the
 * openTarget block to one shared end, where the dialog is dismissed only if it is cancelable, so a
 * forced prompt stays open.
 */
package dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.library.network.model.ConfigForceUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateNowClickListener implements View.OnClickListener {
    public final ConfigForceUpdate config;
    public final ForceUpdateDialogFragment owner;

    @Override
    public final void onClick(final View view) {
        String target;
        FragmentActivity context;
        ConfigForceUpdate cfg = this.config;
        ForceUpdateDialogFragment dialog = this.owner;
        Intrinsics.checkNotNullParameter(cfg, "$cfg");
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        target = cfg.link;

        Throwable error = null;
        openTarget:
        {
            context = dialog.requireActivity();
            if (target != null && target.length() != 0) {
                if (!target.contains("://")) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(target, "pkg");
                    try {
                        Intent startPlayStoreIntent = new Intent(Intent.ACTION_VIEW);
                        startPlayStoreIntent.setData(Uri.parse(Intrinsics.stringPlus("market://details?id=", target)));
                        // Restricting the intent to the store package makes resolveActivity return
                        // null when that app is absent, which triggers the web fallback.
                        startPlayStoreIntent.setPackage("com.android.vending");

                        if (startPlayStoreIntent.resolveActivity(context.getPackageManager()) == null) {
                            startPlayStoreIntent = new Intent(Intent.ACTION_VIEW);
                            startPlayStoreIntent.setData(Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", target)));

                            if (startPlayStoreIntent.resolveActivity(context.getPackageManager()) == null) {
                                // When neither the store app nor any web handler resolves, nothing
                                // is launched and control goes straight to the dismissal check.
                                break openTarget;
                            }
                        }

                        context.startActivity(startPlayStoreIntent);
                        break openTarget;
                    } catch (Exception e) {
                        error = e;
                    }

                    // This is reached only through the catch, so error is non-null here, and a
                    // failed launch is only logged.
                    error.printStackTrace();
                    break openTarget;
                }
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(target, "url");
                Intent startBrowserIntent = new Intent(Intent.ACTION_VIEW);
                startBrowserIntent.setData(Uri.parse(target));

                // The URL is started only when some activity can handle it; otherwise the click
                // opens nothing.
                if (startBrowserIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(startBrowserIntent);
                }
            } else {
                // With no link, the app's own package name is used, so the store page for this app
                // is opened.
                String originPkg = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(originPkg, "ctx.packageName");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(originPkg, "pkg");
                try {
                    Intent startPlayStoreIntent = new Intent(Intent.ACTION_VIEW);
                    startPlayStoreIntent.setData(Uri.parse(Intrinsics.stringPlus("market://details?id=", originPkg)));
                    startPlayStoreIntent.setPackage("com.android.vending");

                    if (startPlayStoreIntent.resolveActivity(context.getPackageManager()) == null) {
                        startPlayStoreIntent = new Intent(Intent.ACTION_VIEW);
                        startPlayStoreIntent.setData(Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", originPkg)));

                        if (startPlayStoreIntent.resolveActivity(context.getPackageManager()) == null) {
                            break openTarget;
                        }
                    }

                    context.startActivity(startPlayStoreIntent);
                    break openTarget;
                } catch (Exception e) {
                    error = e;
                }

                error.printStackTrace();
            }
        }

        // A forced config left the dialog non-cancelable, so it stays on screen after the target
        // opens.
        if (dialog.isCancelable()) {
            dialog.dismiss();
        }
    }

    public UpdateNowClickListener(ConfigForceUpdate cfg, ForceUpdateDialogFragment owner) {
        this.config = cfg;
        this.owner = owner;
    }
}
