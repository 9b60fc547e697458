/*
 * A single shared listener that AppLovin calls once its setup finishes; its only effect is a debug
 * line under the ADLOG tag.
 */
package adinit

import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/** Logs the end of AppLovin's setup, which each AppActivity starts. */
object AppLovinInitListener : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Log.d("ADLOG", "AppLovin initialized")
    }
}
