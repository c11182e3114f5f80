package com.pelvatix.homeapp.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.session2.SessionManager
import appcontext.ContextProvider

/**
 * The phone's and the session's state as the screens check it: whether the phone has a working
 * internet connection, and whether the signed-in session is still usable.
 */
object DeviceHolder {
    /** Whether the phone's active network has internet access. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = ContextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isOnline(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isAvailable(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun checkConnection(): Boolean = isNetworkAvailable()

    /** Whether the session has a boot-up that has not expired. */
    @JvmStatic
    fun isSessionActive(): Boolean {
        val bootUp = SessionManager.getInstance().getBootUp() ?: return false
        return !bootUp.isExpired()
    }

    /** Whether the session has expired (or has no boot-up), so it must be started again. */
    @JvmStatic
    fun checkSession(): Boolean = !isSessionActive()

    /** The installation's device id, made on first use. */
    @JvmStatic
    fun getDeviceId(): String = SessionManager.getInstance().getDeviceId(true)

    /** The device the session works with (see CommonUtils.getCurrentDevice). */
    @JvmStatic
    val device: com.pelvatix.vz_common_mw_lib.session.models.bootup.Device?
        get() = CommonUtils.getCurrentDevice()

    /** The state shown for a connected device that is online and not paused. */
    fun getState(device: com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails): String =
        if (device.status == true) "Online" else "Offline"
}
