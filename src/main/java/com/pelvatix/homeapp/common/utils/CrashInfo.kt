package com.pelvatix.homeapp.common.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import app.session2.SessionManager
import rm.ContextProvider

/**
 * What a crash report tells of the crash and of where it happened: the app, the signed-in account,
 * the device and its network, read when the crash is caught.
 */
class CrashInfo(
    val throwable: Throwable,
    val acuityId: String?,
    val accessId: String,
) {
    private val context: Context? = ContextProvider.appContext()
    private val bootUp = SessionManager.getInstance().getBootUp()

    val appName: String = context?.applicationInfo?.loadLabel(context.packageManager)?.toString().orEmpty()
    val userId: String? = SessionManager.getInstance().getUserId()
    val customerType: String = bootUp?.lineOfBusiness.orEmpty()
    val outOfCoverage: String? = bootUp?.inHome?.let { (!it).toString() }

    val device: String = Build.MANUFACTURER
    val os: String = "Android " + Build.VERSION.RELEASE
    val model: String = Build.MODEL
    val formFactor: String =
        if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600 ||
            (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) "tablet" else "phone"

    @Suppress("DEPRECATION")
    private val wifiInfo = try {
        (context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
    } catch (e: SecurityException) {
        null
    }
    val rssi: String? = wifiInfo?.rssi?.toString()

    @Suppress("DEPRECATION")
    val ipAddress: String? = wifiInfo?.ipAddress?.takeIf { it != 0 }?.let {
        "${it and 0xff}.${(it shr 8) and 0xff}.${(it shr 16) and 0xff}.${(it shr 24) and 0xff}"
    }
    val mccMnc: String? = (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
        ?.networkOperator?.takeIf { it.isNotEmpty() }
}
