/*
 * Reports the current hour in a given time zone, and exposes a shared store and a weather zip
 * code. Each lookup takes an explicit or stored value first, then the session's boot-up data, then
 * a fixed default.
 */
package app.dashboard

import app.cache.CryptoConfig
import app.cache.ModuleFactories
import app.dashboard.util.CommonUtils
import app.session2.SessionManager
import app.storage.SecureStorage
import app.storage.SharedInstanceHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object LocationTimeHelper {

    init {
        CryptoConfig.cipher.decrypt("99N14mhU0SGz79lNICzsiCq8R0mN6YylVbd/M0xFMR+smXesAy8Bq27yYf3axr5T4hK01TADzw7gsGkWaMNkG+dNLHW+58Vv/mdu76vjpykvPYD3a4v7BYX6n2LrEx3XnR4mt6/E87rjdDOQydsiCZcAB1Qq3qTwH9sqbBEIYdrmoAz7s4KeX5KqvgdJH/jRPQPnThO4Twq4f6vLFsqXpYpLm5oAGFZlhKpiH3AoQ9UCE6wAMAzXgQ==GA58KobUQMq8L33e7Y6a3g==")
        CryptoConfig.cipher.decrypt("99xZ3WxEzSi1ws5DGD+tjDigKjmH4ZOrbJ4+MF5ZZmK8iXOhJT91iViwYvDY/6tX4U6Bky9ByyGxmRppWvVWR5B4Iwjm2NBUv1xn0MqH2yNwIdb3Oo3KH5XdpXLwIhTOrBgNzc7u4r/4LjKvws1hLrAPB14x6fq0B/hzKA==MFhAiHFkqymv4S5y81ueMg==")
    }

    /**
     * Fetched from the holder on first use and reused by every later call.
     */
    private val secureStorage by lazy { SharedInstanceHolder.getInstance() }

    /**
     * The zone is the argument, then the boot-up zone name, then UTC. The hour is the text before
     * the colon, so 14:05 in that zone gives 14.
     */
    fun getHourOfDay(timezoneName: String?): Int {
        val tz = timezoneName
            ?: CommonUtils.getBootUp(SessionManager.getInstance())?.getTimeZoneMap()?.getTimeZoneName()
            ?: "UTC"

        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone(tz)

        val current = sdf.format(Date())
        val hour = current.substringBefore(":").toInt()

        return hour % 24
    }

    fun getSettingsStore(): SecureStorage = secureStorage

    /**
     * Returns the empty string only when neither the store nor the boot-up data has a zip code.
     */
    fun getWeatherZipCode(): String {
        return secureStorage.getString("WEATHER_ZIP_CODE")
            ?: CommonUtils.getBootUp(SessionManager.getInstance())?.zip
            ?: ""
    }
}
