/*
 * Sends startup to PrivacyActivity until privacy is accepted. Otherwise it loops the splash
 * animation while a start ad and a home ad load in parallel, each waiting at most
 * Preferences.vgfOpTime seconds. When both loads end, the loop stops and the current pass
 * finishes. The start ad is then shown, and MainActivity opens when that ad closes, or at once if
 * no ad was shown. Back presses do nothing here.
 */
package com.belrador.vpn.ui.start

import app.ad.AdEventNames
import app.ad.AdPlacements
import app.ads.AdRequest
import app.ads.show
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ui.main.BaseInjectedActivity
import com.library.ad.AdManager
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ext.awaitAnimation
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.privacy.PrivacyActivity
import databinding.ActivityStartBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger

class StartActivity : BaseInjectedActivity<ActivityStartBinding>() {
  override fun ActivityStartBinding.initView() {
    // 隐私政策未同意：跳转隐私页，finish 本页
    if (!Preferences.privacyAccepted) {
      startActivity(Intent(this@StartActivity, PrivacyActivity::class.java))
      finish()
      overridePendingTransition(0, 0)
      return
    }

    lifecycleScope.launch {
      val loopAnimJob = launch {
        StartUiHandler.loopStart(this@initView)
      }
      val adJob = async {
        // The old value is kept so the first launch still sees false below; later launches always
        // pass the check and load the ad.
        val adShownOnce = Preferences.adShownOnce
        if (!adShownOnce) {
          Preferences.adShownOnce = true
        }
        // 首次启动且未开启 adEnabled 时不加载开屏广告
        if (!Preferences.adEnabled && !adShownOnce) {
          return@async null
        }
        Logger.log("${this@StartActivity}, loadStartAd")
        AdManager.loadAds(AdRequest(
          this@StartActivity,
          placesWithPriority(AdEventNames.lifecycleEvents, "start").let { if (it.isEmpty()) null else it.toList() },
          true,
        )).filterByType(*AdPlacements.interstitialKeys, "start")
          .await(Preferences.vgfOpTime * 1_000L)
      }
      val homeAdJob = async {
        Logger.log("${this@StartActivity}, loadHomeAd")
        AdManager.loadAds(AdRequest(
          applicationContext,
          placesWithPriority(AdEventNames.pageNames, "home").let { if (it.isEmpty()) null else it.toList() },
          true,
        )).await(Preferences.vgfOpTime * 1_000L)
      }
      // Navigation waits for both loads, so a slow home ad also delays leaving the splash.
      awaitAll(adJob, homeAdJob)
      loopAnimJob.cancel()
      // Waits for the pass that was running when the loop was cancelled, then stops here if the
      // activity's scope was cancelled meanwhile.
      this@initView.animView.awaitAnimation()
      coroutineContext.ensureActive()

      if (adJob.isCompleted) {
        val adResult = adJob.getCompleted()?.consumeAd()
        // Closing the shown ad navigates through onClosed; a null ad or false result navigates
        // below.
        val showResult = adResult?.show(this@StartActivity) { onClosed = { navigateToMain(this@StartActivity as StartActivity) } } ?: false
        Logger.log("this: ${this@StartActivity}, showAd: $showResult, ad = $adResult")
        if (!showResult) navigateToMain(this@StartActivity as StartActivity)
      } else {
        adJob.cancelAndJoin()
        navigateToMain(this@StartActivity as StartActivity)
      }
    }
  }

  // 防止在启动页期间返回键退出应用
  override fun onBackPressed() {
    // 故意不调用 super，禁用返回键
  }

  override fun onDestroy() {
    super.onDestroy()
    Logger.log("onDestroy")
  }

  companion object {
    /**
     * Finishing removes the splash, so Back from MainActivity does not return here.
     */
    private fun navigateToMain(activity: StartActivity) {
      activity.startActivity(Intent(activity, MainActivity::class.java))
      activity.finish()
    }
  }
}
