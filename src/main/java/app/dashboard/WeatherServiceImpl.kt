/*
 * Builds the dashboard weather header (image URL, daylight flag, opacity and greeting) from
 * weather data. The data is fetched through APIServiceImpl or, when the remote flag allows
 * caching, reused from shared storage. The cache keeps the JSON-encoded data along with the local
 * hour and the wall-clock millis of the fetch, and getHeaderImageInfo compares these with the
 * current time to choose between cache and network. fetchWeatherData configures its request with
 * RouterDeviceRequestBuilder's timezone form. A missing opacity or greeting falls back to values
 * that WeatherTimeOfDay derives from the current hour.
 */
package app.dashboard

import app.api.APIServiceImpl
import app.config.RemoteConfig
import app.dashboard.util.CommonUtils
import app.logging.Logger
import app.session2.SessionManager
import app.storage.SharedInstanceHolder
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherDataCosmos
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo
import com.pelvatix.vz_common_mw_lib.homeservice.services.WeatherTimeOfDay
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class WeatherServiceImpl constructor(private val apiService: APIServiceImpl): WeatherService {

    private val logger = Logger("WeatherService")

    /**
     * Shared storage holds three keys, and they are written together only after a successful
     * fetch.
     */
    private val cache = SharedInstanceHolder.getInstance()

    override suspend fun getHeaderImageInfo(): WeatherHeaderImageInfo? {
        // Caching stays on when the remote config has no value for this key.
        val isCachingEnabled = RemoteConfig.getInstance().getBoolean(
            listOf(
                "weather_service",
                "enable_caching",
            )
        ) ?: true
        logger.debug("getHeaderImageInfo - isCachingEnabled $isCachingEnabled")

        val weatherDataFromAPI = if (!isCachingEnabled) {
            fetchWeatherData()
        } else {
            val timeZone = CommonUtils.getBootUp(SessionManager.Companion)
            // Uses the same America/New_York default as fetchWeatherData when boot-up data or its
            // timezone is missing.
            val tz = timeZone?.timeZoneMap?.timeZone ?: "America/New_York"
            val hourNow = LocationTimeHelper.getHourOfDay(tz).toLong()
            val lastHourWeatherDataCallWasMade =
                cache.getString("WEATHER_DATA")
            val lastHourAPIWasCalled =
                cache.getLong("WEATHER_DATA_TIMESTAMP")

            // -1 never equals a real hour, so a missing stored hour always forces a fetch.
            val hourLastCalledApi = lastHourAPIWasCalled ?: -1L
            logger.debug("Last Weather API hit hour $hourLastCalledApi")
            logger.debug("Current hour $hourNow")
            //check if we need to call the api at this time
            val needToFetchDataFromApi =
                lastHourWeatherDataCallWasMade.isNullOrEmpty() || hourLastCalledApi != hourNow ||
                    (System.currentTimeMillis() - (cache.getLong("WEATHER_DATA_FETCHED_AT") ?: 0L)) !in 0L until 3_600_000L

            // The hour is compared together with the time since the last fetch: data cached at hour 9
            // is reused only within that same hour, and refetched otherwise.
            if (!needToFetchDataFromApi) {
                // Reached only when stored JSON exists, the stored hour equals the current hour,
                // and fewer than 3,600,000 ms have passed since the stored fetch time. A missing
                // fetch time counts as 0, which makes the gap huge and forces a fetch. A fetch
                // time in the future gives a negative gap, which also forces one. A decode failure
                // here is not caught in this method.
                logger.info("getHeaderImageInfo - reading from cache")
                //read from local storage
                Json.decodeFromString(WeatherDataCosmos.serializer().nullable, lastHourWeatherDataCallWasMade!!)
            } else {
                //re-write local storage with new weather data and time
                val weatherData = fetchWeatherData()
                // A null fetch writes nothing, so the old entries stay in place and the stale
                // stored hour triggers another fetch on the next call.
                weatherData?.apply {
                    cache.putString(
                        "WEATHER_DATA",
                        Json.encodeToString(WeatherDataCosmos.serializer(), this)
                    )
                    // Stores the local hour of day, not an epoch value; the hour check above
                    // compares against this.
                    cache.putLong(
                        "WEATHER_DATA_TIMESTAMP",
                        hourNow.toLong()
                    )
                    cache.putLong(
                        "WEATHER_DATA_FETCHED_AT",
                        System.currentTimeMillis()
                    )
                }
            }
        }
        logger.info("getHeaderImageInfo - Got weather data as $weatherDataFromAPI")
        val url = weatherDataFromAPI?.url
        // With no data at all, the header reports no daylight and a null URL.
        var isDaylight = weatherDataFromAPI?.daylight ?: false

        var imgOpacity = weatherDataFromAPI?.imageOpacity ?: run {
           //the api returned null so use fallback time logic
            val timeOfDayHour = LocationTimeHelper.getHourOfDay(null)
            val weatherTimeOfDay = WeatherTimeOfDay.fromHour(timeOfDayHour)
            weatherTimeOfDay.imageOpacity
        }

        // The greeting fallback is worked out on its own, so it can come from the fallback even
        // when opacity came from the API, or the other way round.
        var greetingMsg = weatherDataFromAPI?.greetingMsg ?: run {
            //the api returned null so use fallback time logic
            val timeOfDayHour = LocationTimeHelper.getHourOfDay(null)
            val weatherTimeOfDay = WeatherTimeOfDay.fromHour(timeOfDayHour)
            weatherTimeOfDay.greetingMsg
        }

        return WeatherHeaderImageInfo(
            url = url,
            daylight = isDaylight,
            imageOpacity = imgOpacity,
            greetingMsg = greetingMsg
        )
    }

    /**
     * Any Exception is logged and turned into null, so callers see a failed request the same way
     * as missing data. The endpoint comes from remote config, with a fixed default.
     */
    suspend fun fetchWeatherData(): WeatherDataCosmos? {
        return try {
            val tz = SessionManager.instance.bootUp?.timeZoneMap?.timeZone
                ?: "America/New_York"
            val device = SessionManager.instance.bootUp?.selectedDevice
            apiService.fetchDecoded(
                endpoint = RemoteConfig.getInstance().getString(
                    listOf(
                        "weather_service",
                        "weather_api_v2"
                    )
                ) ?: "https://api.example/weather/v4",
                serializer = WeatherDataCosmos.serializer(),
                configure = RouterDeviceRequestBuilder(tz, device)
            )
        } catch (e: Exception) {
            logger.error("WeatherServiceCosmosImpl:: getWeatherData - Exception  [${e.message}]")
            null
        }
    }

    companion object {
        /** The app's weather service, built on first use by [app.cache.ModuleFactories] (index 21). */
        @JvmField
        val instance = lazy { app.cache.ModuleFactories(21).invoke() }
    }
}
