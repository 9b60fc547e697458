/*
 * Fills the about screen. The toolbar's navigation button gets a BackNavigationListener. The
 * installed version name, read once from the package manager, goes into two differently formatted
 * strings.
 */
package com.belrador.vpn.ui.about;

import android.content.pm.PackageManager;

import com.belrador.vpn.R;
import com.belrador.vpn.ui.base.AppActivity;

import databinding.AboutAppBinding;
import navigation.BackNavigationListener;

public final class AboutActivity extends AppActivity<AboutAppBinding> {
    @Override
    public void bindContent(AboutAppBinding binding) throws PackageManager.NameNotFoundException {
        binding.baseToolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        // Looks up this app's own package. A NameNotFoundException is not caught here and passes
        // to whatever in AppActivity calls bindContent.
        String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        binding.version.setText(getString(R.string.version_s, versionName));
        binding.versionCurrent.setText(getString(R.string.current_version_s, versionName));
    }
}
