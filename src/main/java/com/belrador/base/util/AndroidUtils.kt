/*
 * Reads device, locale, package and network details from Android platform APIs and returns them as
 * plain strings, longs or booleans. Several lookups catch their exceptions and return an empty
 * string, -1 or false instead of throwing, while getVersionCode lets its package lookup exception
 * propagate. The country and language helpers both go through getLocale, so they follow the system
 * configuration rather than the app's resources.
 */
package com.belrador.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AndroidUtils {

    /**
     * The advertising id lookup blocks, so it runs on Dispatchers.IO; any exception, or an info
     * object without an id, yields an empty string.
     */
    suspend fun getAdvertisingId(context: Context): String {
        val advertisingIdInfo = withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                null
            }
        }
        return advertisingIdInfo?.id ?: ""
    }

    /**
     * From API 28 the long version code is read, which can also carry major-version bits; older
     * releases widen the int code.
     */
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    }

    /**
     * get device android id
     * */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // A null setting value becomes an empty string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getCountry2(): String {
        return getLocale().country
    }

    /**
     * -1 marks failure and cannot be confused with a real install time in epoch milliseconds.
     */
    fun getFirstInstallTime(context: Context): Long {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
                .firstInstallTime
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    fun getLanguage2(): String {
        return getLocale().language
    }

    /**
     * From API 24 the first entry of the system locale list is the user's top preference; earlier
     * releases expose only the single deprecated locale.
     */
    fun getLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }
    }

    fun getPackageName(context: Context): String {
        return context.packageName
    }

    fun getNetworkOperator(context: Context): String {
        return try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var operator = telephonyManager.networkOperator
            // An empty network operator, for example when not registered on a network, falls back
            // to the SIM operator; if both are empty the result is an empty string.
            if (operator.isEmpty()) {
                operator = telephonyManager.simOperator
            }
            operator
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun getSimCountryIso2(context: Context): String {
        return try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.simCountryIso
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reports true for the first interface that is up, has at least one address and whose name
     * starts with tun or ppp, such as tun0; down or addressless interfaces are skipped.
     */
    fun hasVpnInterface(): Boolean {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            for (intf in Collections.list(interfaces)) {
                if (!intf.isUp || intf.interfaceAddresses.size == 0) continue
                val name = intf.name
                if (name.startsWith("tun") || name.startsWith("ppp")) return true
            }
            false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
}
