/*
 * Formats and compares times for display, mostly in the time zone the session's boot-up data
 * supplies (EST when there is none), and signs the user out. getTimeZone feeds that zone to most
 * of the formatters, while formatInDeviceZone uses the user device's own zone instead. daysSince
 * combines both with getNetworkTimeMillis, which prefers TrueTime's cached SNTP time over the
 * device clock. signOut clears cookies, caches, push topics and stored preferences around the
 * session's own sign-out call, and returns whether that call succeeded.
 */
package com.pelvatix.homeapp.common.utils

import android.content.Context
import android.os.SystemClock
import android.webkit.CookieManager
import app.truetime.TrueTimeClock
import app.session2.SessionManager
import app.pendingauth.AppHelpers
import app.config2.CrspManager
import app.switchmap.CamelPushHelper
import app.storage.SharedInstanceHolder
import app.network.WifiSessionHelper
import config.LazyHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateTimeUtils {
    fun daysSince(dateStr: String): Long {
        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        // The current moment is written in the device zone and parsed back only for its calendar
        // date; when formatInDeviceZone returns an empty string (no user device or a formatting
        // error), LocalDate.parse throws.
        val currDateStr = formatInDeviceZone(getNetworkTimeMillis(), "yyyy-MM-dd HH:mm:ss", false)
        val localNow = LocalDate.parse(currDateStr, fmt)
        val estZone = ZoneId.of(getTimeZone().zoneId)
        // dateStr must be an ISO local date-time such as 2024-03-05T10:15:30; with today on
        // 2024-03-10 the between value is -5 and the result is 5.
        val localThen = LocalDateTime.parse(dateStr, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .atZone(estZone).toLocalDate()
        val daysBetween = ChronoUnit.DAYS.between(localNow, localThen)
        // A past date (the last backup) counts the days since it, a later one (the next bill cycle)
        // the days until it.
        return abs(daysBetween)
    }

    /**
     * Seconds become milliseconds (90 becomes 90000) before formatting through formatDate with an
     * empty pattern and the zone's name.
     */
    fun formatEpochSeconds(timeSeconds: Long): String {
        val timeMillis = TimeUnit.SECONDS.toMillis(timeSeconds)
        return formatDate(timeMillis, "")
    }

    /**
     * Formats in the session zone from getTimeZone and always appends a space and a zone label:
     * the TimeZoneMap's zoneName when showTimeZone is true, otherwise its name.
     */
    fun formatDate(timeMillis: Long, dateFormat: String = "", showTimeZone: Boolean = false): String {
        val sdf = SimpleDateFormat(dateFormat, Locale.US)
        // TimeZone.getTimeZone returns GMT for an id it does not know, so an unknown zoneId
        // formats in GMT rather than failing.
        sdf.timeZone = TimeZone.getTimeZone(getTimeZone().zoneId)
        val timeZoneStr = if (showTimeZone) getTimeZone().zoneName else getTimeZone().name
        return sdf.format(Date(timeMillis)) + " " + timeZoneStr
    }

    /**
     * The time of day of [timeMillis] in the app's time zone, as "hh:mm a" (e.g. "01:35 PM")
     * followed by the zone's name, as [formatDate] writes it.
     */
    fun formatTime(timeMillis: Long, timeFormat: String = "hh:mm a", showTimeZone: Boolean = false): String =
        formatDate(timeMillis, timeFormat, showTimeZone)

    /**
     * The time of day of [timeMillis] in the app's time zone, by [simpleDateFormat] when given,
     * else as "HH:mm" when [isView24Hour] and "hh:mm a" otherwise.
     */
    fun formatDate(timeMillis: Long, simpleDateFormat: SimpleDateFormat?, isView24Hour: Boolean): String {
        val sdf = simpleDateFormat ?: SimpleDateFormat(if (isView24Hour) "HH:mm" else "hh:mm a", Locale.US)
        // The zone is set on the formatter itself, so a formatter passed in by the caller keeps
        // the app zone after this call.
        sdf.timeZone = TimeZone.getTimeZone(getTimeZone().zoneId)
        return sdf.format(Date(timeMillis))
    }

    /**
     * Months are zero-based, as in java.util.Calendar (0 is January, 11 is December); any other
     * number gives an empty string.
     */
    fun monthName(monthNumber: Int): String {
        return when (monthNumber) {
            0 -> "January"
            1 -> "February"
            2 -> "March"
            3 -> "April"
            4 -> "May"
            5 -> "June"
            6 -> "July"
            7 -> "August"
            8 -> "September"
            9 -> "October"
            10 -> "November"
            11 -> "December"
            else -> ""
        }
    }

    /**
     * Matches day against each TimeUtils.DayOfWeekDetails entry's dayNumber and returns that
     * entry's dayName; a number none of the seven entries has gives an empty string.
     */
    fun dayName(day: Int): String {
        return when (day) {
            TimeUtils.DayOfWeekDetails.SUNDAY.dayNumber -> TimeUtils.DayOfWeekDetails.SUNDAY.dayName
            TimeUtils.DayOfWeekDetails.MONDAY.dayNumber -> TimeUtils.DayOfWeekDetails.MONDAY.dayName
            TimeUtils.DayOfWeekDetails.TUESDAY.dayNumber -> TimeUtils.DayOfWeekDetails.TUESDAY.dayName
            TimeUtils.DayOfWeekDetails.WEDNESDAY.dayNumber -> TimeUtils.DayOfWeekDetails.WEDNESDAY.dayName
            TimeUtils.DayOfWeekDetails.THURSDAY.dayNumber -> TimeUtils.DayOfWeekDetails.THURSDAY.dayName
            TimeUtils.DayOfWeekDetails.FRIDAY.dayNumber -> TimeUtils.DayOfWeekDetails.FRIDAY.dayName
            TimeUtils.DayOfWeekDetails.SATURDAY.dayNumber -> TimeUtils.DayOfWeekDetails.SATURDAY.dayName
            else -> ""
        }
    }

    /**
     * Falls back to TimeZoneMap.EST both when there is no current boot-up and when its timeZoneMap
     * is null.
     */
    fun getTimeZone(): TimeZoneMap {
        val bootUp = SessionManager.currentBootUp()
        return bootUp?.timeZoneMap ?: TimeZoneMap.EST
    }

    /**
     * Current time derived from the cached SNTP time when TrueTime is initialised,
     * otherwise the device clock.
     */
    fun getNetworkTimeMillis(): Long {
        return if (TrueTimeClock.isInitialized()) {
            if (!TrueTimeClock.isInitialized()) {
                throw IllegalStateException("You need to call init() on TrueTime at least once.")
            }
            val cache = TrueTimeClock.cache
            val sntpTime = if (cache.hasCachedTimes.get()) cache.sntpTime.get() else 0L
            if (sntpTime == 0L) {
                throw RuntimeException("expected SNTP time from last boot to be cached. couldn't find it.")
            }
            val deviceUptime = if (cache.hasCachedTimes.get()) cache.deviceUptime.get() else 0L
            if (deviceUptime == 0L) {
                throw RuntimeException("expected device time from last boot to be cached. couldn't find it.")
            }
            // Network time advances by the uptime elapsed since the cache was taken: with sntpTime
            // 1,000,000 cached at deviceUptime 5,000 and elapsedRealtime now 8,000, the result is
            // 1,003,000. Both cached values must be nonzero, or the method throws instead of
            // falling back to the device clock.
            Date(SystemClock.elapsedRealtime() - deviceUptime + sntpTime).time
        } else {
            // Without TrueTime initialised, the device wall clock is used as is.
            System.currentTimeMillis()
        }
    }

    /**
     * Convert timestamp to DeviceTimeZone
     * default date format to be used
     */
    fun formatInDeviceZone(timeMillis: Long, dateFormat: String = "MMM dd, yyyy-hh:mm a", displayTZ: Boolean = false): String {
        // Any exception while formatting yields an empty string, as does a missing user device
        // through the early return.
        return runCatching {
            val userDevice = DeviceUtils.getUserDevice() ?: return ""
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            // The zone comes from the user device's timeZoneMap, not from the session's boot-up as
            // in the other formatters.
            sdf.timeZone = TimeZone.getTimeZone(userDevice.timeZoneMap?.zoneId)
            val timeStamp = sdf.format(Date(timeMillis))
            if (displayTZ) {
                // Only the appended label falls back to EST's abbreviation when the device has no
                // timeZoneMap.
                val deviceTimeZone = userDevice.timeZoneMap?.abbreviation ?: TimeZoneMap.EST.abbreviation
                "$timeStamp $deviceTimeZone"
            } else {
                sdf.format(Date(timeMillis))
            }
        }.getOrDefault("")
    }

    /**
     * Display format in the session's time zone
     */
    fun formatStamp(apiOutPut: String): String {
        // For example, "2024-03-05 14:07:00" becomes "Mar 05, 2024-02:07 PM" plus the session
        // zone's abbreviation; the clock time is only labelled, not converted between zones.
        return runCatching {
            //Parse the API data
            val incomingFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val temporalAccessor = incomingFormatter.parse(apiOutPut)
            val outputFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy-hh:mm a", Locale.US)
            outputFormatter.format(temporalAccessor) + " " + getTimeZone().abbreviation
        }.getOrElse{
            //In case the data not matches the date format
            apiOutPut.uppercase()
        }
    }


    /**
     * Compares calendar dates in the session zone; now comes from the device clock through
     * Instant.now, not from getNetworkTimeMillis.
     */
    fun isToday(launchTime:Long):Boolean{
        val zoneId = ZoneId.of(getTimeZone().zoneId)
        val launchDate = Instant.ofEpochMilli(launchTime).atZone(zoneId)
        val currentDate = Instant.now().atZone(zoneId)
        return launchDate.toLocalDate() == currentDate.toLocalDate()
    }

    /**
     * True when launchTime falls on the calendar date one day before today in the session zone,
     * for example any moment of March 4 when today is March 5.
     */
    fun isYesterday(launchTime:Long):Boolean{
        val zoneId = ZoneId.of(getTimeZone().zoneId)
        val launchDate = Instant.ofEpochMilli(launchTime).atZone(zoneId)
        val currentDate = Instant.now().atZone(zoneId)
        return launchDate.toLocalDate() == currentDate.minusDays(1).toLocalDate()
    }

    /**
     * The teardown before signOut2 runs whatever the outcome; only the wifi state and the stored
     * preferences wait for a successful sign-out, and logs are uploaded in both cases.
     */
    suspend fun signOut(context: Context,
                        isPermanent: Boolean, isUnlink: Boolean): Boolean {
        // Signing out ends the analytics session.
        AppHelpers.submitSession("End")
        // Removal runs asynchronously with no callback; flush then writes the cookie store to
        // persistent storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        /** Clear api cache and data on user signout. */
        CrspManager.clearApiCache()
        AppPreferences.preferenceStore().putBoolean("shake_listener_status", false)
        val homeStorage = context.getSharedPreferences(
            "PlusHomeStorage",
            Context.MODE_PRIVATE
        )
        // Leaves every push topic the app subscribed to; without Firebase set up there are none.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            // Unsubscribing happens before signOut2, so the topics are left even when the sign-out
            // fails afterwards.
            for (topic in CamelPushHelper.getManager().getTopics()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
        }
        val success = SessionManager.getInstance().signOut2(isUnlink)
        val isSignedOut = success
        if (isSignedOut) {
            WifiSessionHelper.clearSessionState()
            // apply() writes asynchronously, so the cleared PlusHomeStorage may not be on disk yet
            // when the method returns.
            homeStorage.edit().clear().apply()
            /** On permanent sign-out also clear the secure settings data */
            if (isPermanent) {
                // Only a permanent sign-out also empties SharedInstanceHolder's and LazyHolder's
                // preferences.
                SharedInstanceHolder.getInstance().prefs.edit().clear().apply()
                LazyHolder.getInstance().prefs.edit().clear().apply()
            }
        }
        CrspManager.logger.value.info("Flushing metrics and logs after signout")
        CrspManager.uploadLogs()
        return isSignedOut
    }
}
