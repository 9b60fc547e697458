/*
 * Handles three kinds of main-screen input for MainActivity: config values delivered to the
 * lifecycle Observer, toolbar menu clicks and drawer item picks. onChanged compares the installed
 * version code with the config's force-update version, then shows, refreshes or dismisses the
 * activity's ForceUpdateDialogFragment. The fragment is created once and stored on the activity,
 * so later config values reuse it. Toolbar items lead to the location screen or send a
 * purchase-check request, and drawer items start the other screens.
 */
package app.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.google.android.material.navigation.NavigationView;
import com.library.network.model.ConfigForceUpdate;
import com.library.network.model.ConfigModel;
import com.belrador.vpn.R;
import com.belrador.vpn.ext.Toasts;
import com.belrador.vpn.ui.about.AboutActivity;
import com.belrador.vpn.ui.account.AccountActivity;
import com.belrador.vpn.ui.faq.FaqActivity;
import com.belrador.vpn.ui.location.LocationActivity;
import com.belrador.vpn.ui.main.MainActivity;
import com.belrador.vpn.ui.speedtest.SpeedTestActivity;
import com.belrador.vpn.ui.speedtest2.SpeedTest2Activity;
import com.belrador.vpn.ui.web.WebActivity;

import databinding.ForceUpdateDialogBinding;

import dialog.ForceUpdateDialogFragment;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuHandler implements Observer, NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener {
	public final MainActivity activity;

	/**
	 * The int argument is not stored; one instance serves all three listener roles.
	 */
	public MainMenuHandler(final MainActivity main, final int unused)
	{
		activity = main;
	}

	@Override
	public void onChanged(Object o)
	{
		// getPackageInfo declares the checked NameNotFoundException; the catch rethrows it
		// unchanged through sneakyThrow, so onChanged needs no throws clause.
		try {
			final MainActivity mainActivity = activity;
			final ConfigModel configModel = (ConfigModel) o;
			Intrinsics.checkNotNullParameter(mainActivity, "this$0");
			final ConfigForceUpdate configForceUpdate;
			// A null config value is treated like a config without force-update data, and
			// execution falls through to the dismiss step.
			if (configModel == null) {
				configForceUpdate = null;
			} else {
				configForceUpdate = configModel.configForceUpdate;
			}
			if (configForceUpdate != null) {
				Intrinsics.checkNotNullParameter(mainActivity, "context");
				final PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(),0);
				// getLongVersionCode exists from API 28; older devices use the int versionCode,
				// widened to long.
				final long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
				// Example: installed 41 with required 42 shows the dialog; installed 42 with
				// required 42 is not below, so any dialog is dismissed instead.
				if (versionCode < configForceUpdate.versionCode) {
					if (mainActivity.forceUpdateDialog == null) {
						mainActivity.forceUpdateDialog = new ForceUpdateDialogFragment();
					}
					final ForceUpdateDialogFragment forceUpdateDialog = mainActivity.forceUpdateDialog;
					if (forceUpdateDialog == null)
					{
						return;
					}
					Intrinsics.checkNotNullParameter(configForceUpdate, "cfg");
					// The config is stored on the fragment first; bindUpdateConfig runs now only
					// when the fragment's view binding already exists.
					forceUpdateDialog.config = configForceUpdate;
					final ForceUpdateDialogBinding currentBinding = forceUpdateDialog.binding;
					if (currentBinding != null)
					{
						forceUpdateDialog.bindUpdateConfig(currentBinding, configForceUpdate);
					}
					final Dialog dialog = forceUpdateDialog.getDialog();
					// Showing is skipped while the dialog is on screen, so repeated config values
					// update the visible dialog instead of adding a second fragment with the same
					// tag.
					final boolean showing = dialog != null && dialog.isShowing();
					if (!showing)
					{
						forceUpdateDialog.show(mainActivity.getSupportFragmentManager(), "UpdateDialog");
					}
					return;
				}
			}
			// Reached when there is no force-update config or the installed version is new enough;
			// the fragment stays on the activity and is only dismissed.
			final DialogFragment updateDialog = mainActivity.forceUpdateDialog;
			if (updateDialog != null) {
				updateDialog.dismiss();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean onMenuItemClick(final MenuItem menuItem)
	{
		final MainActivity mainActivity = activity;
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		// Returning true marks the item as handled; other ids return false.
		if (menuItem.getItemId() == R.id.ip)
		{
			// While connecting, the location screen is not opened and a wait toast is shown.
			if (mainActivity.getVpnPresenter().isConnecting()) {
				Toasts.showToast(mainActivity, R.string.connecting_wait);
			} else {
				final Intent intent = new Intent(mainActivity, LocationActivity.class);
				mainActivity.startActivity(intent);
			}
			return true;
		} else if (menuItem.getItemId() == R.id.premium) {
			// Same initJob channel that MainClickListener uses, tagged home_pro here; if it is
			// unset, this throws UninitializedPropertyAccessException.
			final SendChannel<? super String> checkBox = mainActivity.initJob;
			if (checkBox == null) {
				Intrinsics.throwUninitializedPropertyAccessException("checkPurchasesActor");
				throw null;
			}
			checkBox.offer("home_pro");
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * The drawer menu opens the screens that are reached from nowhere else.
	 */
	@Override
	public boolean onNavigationItemSelected(final MenuItem menuItem)
	{
		final MainActivity mainActivity = activity;
		final int itemId = menuItem.getItemId();
		if (itemId == R.id.nav_account) {
			mainActivity.startActivity(new Intent(mainActivity, AccountActivity.class));
		} else if (itemId == R.id.nav_speed_test) {
			mainActivity.startActivity(new Intent(mainActivity, SpeedTestActivity.class));
		} else if (itemId == R.id.nav_speed_test2) {
			// This screen opens through its companion helper with false as the argument, not
			// through a plain intent.
			SpeedTest2Activity.Companion.open(mainActivity, false);
		} else if (itemId == R.id.nav_faq) {
			mainActivity.startActivity(new Intent(mainActivity, FaqActivity.class));
		} else if (itemId == R.id.nav_privacy) {
			// The privacy page is opened by file name through WebActivity.start.
			WebActivity.start(mainActivity, "privacy_policy.html");
		} else if (itemId == R.id.nav_about) {
			mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Rethrows any throwable, including checked exceptions, without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
	{
		// The cast to T is erased at run time, so the throwable is thrown as is; the
		// RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
