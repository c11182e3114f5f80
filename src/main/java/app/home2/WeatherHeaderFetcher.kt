/*
 * Sets the view model's weather header image info from the weather service, or clears it when the
 * current device has no usable zip code.
 */
package app.home2

import app.dashboard.WeatherService
import app.dashboard.WeatherServiceImpl
import com.pelvatix.homeapp.common.utils.CommonUtils

class WeatherHeaderFetcher(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val currentDevice = CommonUtils.getCurrentDevice()
        // A null device also counts as blank, so stale header info is cleared rather than kept.
        if (currentDevice?.zipCode.isNullOrBlank()) {
            viewModel.weatherHeaderImageInfo = null
            return
        }
        val weatherService = WeatherServiceImpl.instance.value as WeatherService
        viewModel.weatherHeaderImageInfo = weatherService.getHeaderImageInfo()
    }
}
