package app.homeservice

import app.api.APIServiceImpl
import app.dashboard.WeatherService
import app.dashboard.WeatherServiceImpl

/** The home services of the dashboard (its weather header) over the app's API service. */
class HomeServiceImpl(val apiService: APIServiceImpl) {
    val weatherService: WeatherService = WeatherServiceImpl(apiService)
}
