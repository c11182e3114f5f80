/*
 * Tracks Wi-Fi connectivity using a ConnectivityManager and a WifiManager obtained from the
 * context by reflection, with state fields for connection, SSID, active network and a message. The
 * init block runs before the property initializers declared after it, which matters because
 * hasActiveNetwork reads connectivityManager. Callers pair registerNetworkCallback with
 * unregisterNetworkCallback around one callback chosen by SDK level, and the companion exposes the
 * WifiManager and SSID state.
 */
package com.cybemex.dione

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import codec.BiasKey
import app.reflect.CharCursor
import app.reflect.CodecStep
import codec.KeyTable
import codec.MaskKey
import codec.SaltKey
import codec.SeedKey
import codec.ShiftKey
import codec.TextDecoder
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.cybemex.dione.common.Helper
import java.lang.reflect.InvocationTargetException
import app.dashboard.flow.s0_2

class WifiNetworkMonitor(context: Context) {
    private val connectivityManager: ConnectivityManager
    private val wifiManager: WifiManager

    init {
        // Both system services are fetched through reflection; class names, method names and
        // arguments are decoded at runtime.
        val serviceArgumentKey = (MaskKey.value() xor 0xa84).toShort().toInt()
        val serviceArgumentOffset = (MaskKey.value() xor 0x5be4).toShort().toInt()
        val serviceArgumentChars = IntArray("".length)
        val serviceArgumentCursor = CharCursor("")
        var serviceArgumentLength = 0
        while (serviceArgumentCursor.hasNext()) {
            val code = serviceArgumentCursor.next()
            val step = CodecStep.of(code)
            serviceArgumentChars[serviceArgumentLength] =
                step.fromValue(step.toValue(code) - (serviceArgumentKey + serviceArgumentLength) + serviceArgumentOffset)
            serviceArgumentLength++
        }
        val serviceArgument = String(serviceArgumentChars, 0, serviceArgumentLength)

        val serviceClassKey = (ShiftKey.value() xor 0x69f9).toShort().toInt()
        val serviceClassOffset = (ShiftKey.value() xor 0x2edd).toShort().toInt()
        val serviceClassChars = IntArray("".length)
        val serviceClassCursor = CharCursor("")
        var serviceClassLength = 0
        while (serviceClassCursor.hasNext()) {
            val code = serviceClassCursor.next()
            val step = CodecStep.of(code)
            serviceClassChars[serviceClassLength] =
                step.fromValue(serviceClassKey + serviceClassLength + step.toValue(code) + serviceClassOffset)
            serviceClassLength++
        }
        val serviceOwnerClass = Class.forName(String(serviceClassChars, 0, serviceClassLength))

        val serviceParameterKey = (ShiftKey.value() xor 0x39fd).toShort().toInt()
        val serviceParameterStep = (ShiftKey.value() xor 0x7d9c).toShort().toInt()
        val serviceParameterChars = IntArray("".length)
        val serviceParameterCursor = CharCursor("")
        var serviceParameterLength = 0
        while (serviceParameterCursor.hasNext()) {
            val code = serviceParameterCursor.next()
            val step = CodecStep.of(code)
            serviceParameterChars[serviceParameterLength] =
                step.fromValue(step.toValue(code) - ((serviceParameterLength * serviceParameterStep) xor serviceParameterKey))
            serviceParameterLength++
        }
        val serviceParameterTypes =
            arrayOf<Class<*>>(Class.forName(String(serviceParameterChars, 0, serviceParameterLength)))
        val serviceArguments = arrayOf<Any?>(serviceArgument)

        val serviceMethodKey = (BiasKey.value() xor 0xffffefba.toInt()).toShort().toInt()
        val serviceMethodStep = (BiasKey.value() xor 0xffffd2c5.toInt()).toShort().toInt()
        val serviceMethodChars = IntArray("".length)
        val serviceMethodCursor = CharCursor("")
        var serviceMethodLength = 0
        while (serviceMethodCursor.hasNext()) {
            val code = serviceMethodCursor.next()
            val step = CodecStep.of(code)
            serviceMethodChars[serviceMethodLength] =
                step.fromValue(
                    step.toValue(code) -
                        (KeyTable.values[serviceMethodLength % KeyTable.values.size] xor
                            (serviceMethodLength * serviceMethodStep + serviceMethodKey)),
                )
            serviceMethodLength++
        }
        val serviceMethod =
            serviceOwnerClass.getMethod(String(serviceMethodChars, 0, serviceMethodLength), *serviceParameterTypes)
        val service =
            try {
                serviceMethod.isAccessible = true
                // The method is invoked on the context itself, so the context must be an instance
                // of the resolved owner class or invoke throws IllegalArgumentException.
                serviceMethod.invoke(context, *serviceArguments)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside the invoked method instead of the
                // reflection wrapper.
                throw e.cause!!
            }
        connectivityManager = service as ConnectivityManager

        val managerArgumentKey = (ShiftKey.value() xor 0x78f1).toShort().toInt()
        val managerArgumentChars = IntArray("".length)
        val managerArgumentCursor = CharCursor("")
        var managerArgumentLength = 0
        while (managerArgumentCursor.hasNext()) {
            val code = managerArgumentCursor.next()
            val step = CodecStep.of(code)
            managerArgumentChars[managerArgumentLength] =
                step.fromValue(step.toValue(code) - (managerArgumentKey + managerArgumentKey + managerArgumentLength))
            managerArgumentLength++
        }
        val managerArgument = String(managerArgumentChars, 0, managerArgumentLength)

        val managerClassKey = (ShiftKey.value() xor 0x776).toShort().toInt()
        val managerClassStep = (ShiftKey.value() xor 0x40a).toShort().toInt()
        val managerClassChars = IntArray("".length)
        val managerClassCursor = CharCursor("")
        var managerClassLength = 0
        while (managerClassCursor.hasNext()) {
            val code = managerClassCursor.next()
            val step = CodecStep.of(code)
            val value = step.toValue(code)
            managerClassChars[managerClassLength] =
                step.fromValue(
                    (KeyTable.values[managerClassLength % KeyTable.values.size] xor
                        (managerClassKey + managerClassKey + managerClassLength * managerClassStep)) + value,
                )
            managerClassLength++
        }
        val managerOwnerClass = Class.forName(String(managerClassChars, 0, managerClassLength))
        val managerParameterTypes =
            arrayOf<Class<*>>(Class.forName(TextDecoder.decode("", (SeedKey.value() xor 0x5773).toShort())))
        val managerArguments = arrayOf<Any?>(managerArgument)
        val managerMethod =
            managerOwnerClass.getMethod(
                KeyTable.decode("", (SaltKey.value() xor 0x4e55).toShort()),
                *managerParameterTypes,
            )
        val manager =
            try {
                managerMethod.isAccessible = true
                managerMethod.invoke(context, *managerArguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        wifiManager = manager as WifiManager
    }

    val connectedState = s0_2.c(false)
    val ssidState = s0_2.c("")
    /**
     * Read once at construction from activeNetworkInfo, defaulting to false when there is no
     * active network.
     */
    val hasActiveNetwork = s0_2.c(connectivityManager.activeNetworkInfo?.isConnected ?: false)
    private val messageState = s0_2.c("")
    /**
     * Chosen once: NetworkCallbackApi31 on API 31 and above, NetworkStateCallback below. Declared
     * last, so the callback receives this monitor after every other field is set.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        if (Build.VERSION.SDK_INT >= 31) {
            NetworkCallbackApi31(this)
        } else {
            NetworkStateCallback(this)
        }

    fun updateWifiSsid() {
        // SSIDs come back in double quotes when they are UTF-8 names, so one pair is stripped:
        // "\"Home\"" becomes Home, and a value lacking either quote is kept as is.
        val ssid = wifiManager.connectionInfo.ssid.removeSurrounding("\"")
        connectedState.value = false
        Helper.L.d(x0_2.B("", ssid))
    }

    fun registerNetworkCallback() {
        try {
            // Matches only networks with internet capability on Wi-Fi transport.
            val request =
                NetworkRequest
                    .Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
            Helper.L.d("")
        } catch (e: Exception) {
            Helper.L.e(x0_2.B("", e.localizedMessage), throwable = e)
        }
    }

    fun unregisterNetworkCallback() {
        // Call only after registration succeeded, because ConnectivityManager rejects an
        // unregistered callback with IllegalArgumentException.
        networkCallback?.let { callback ->
            connectivityManager.unregisterNetworkCallback(callback)
            Helper.L.d("")
        }
    }

    companion object {
        /**
         * Static accessors for Java callers, one of which reaches the private wifiManager.
         */
        @JvmStatic
        fun getWifiManager(monitor: WifiNetworkMonitor): WifiManager = monitor.wifiManager

        @JvmStatic
        fun getSsidState(monitor: WifiNetworkMonitor) = monitor.ssidState
    }
}
