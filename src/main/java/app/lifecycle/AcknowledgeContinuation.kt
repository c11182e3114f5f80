/*
 * Loads steer-roam history for a configured span of days, publishes it to mutableData as JSON
 * text, and passes any error to handleError.
 */
package app.lifecycle

import api.ConnectionChecker
import app.config.ServiceProvider
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

suspend fun LiveDataHolderViewModel.getSteerRoamData() {
    val daysBackLong = ServiceProvider.instance
        .getInt(listOf("network_management", "steer_roam_history_days"))?.toLong() ?: 30L

    val fromDateMillis = System.currentTimeMillis()
    // The window's earlier end is now minus the configured days, or 30 days when unset, so
    // 2,592,000,000 ms back by default.
    val toDateMillis = fromDateMillis - TimeUnit.DAYS.toMillis(daysBackLong)

    val steerRoamDataResult = ConnectionChecker.getApi().getSteerRoamData(toDateMillis, fromDateMillis)

    if (steerRoamDataResult.isSuccess()) {
        val data = steerRoamDataResult.data()
        val steerRoamResponse = Gson().toJson(data.steerRoamData)

        mutableData.value = steerRoamResponse
    }

    steerRoamDataResult.error()?.let {
        handleError(it)
    }
}
