package app.dashboard

import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo

/** The weather shown in the dashboard's header. */
interface WeatherService {
    /** The header image for the current weather and time of day, or null when unavailable. */
    suspend fun getHeaderImageInfo(): WeatherHeaderImageInfo?
}
