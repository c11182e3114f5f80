/*
 * Turns the results of an antenna request into view-model updates. A success refills the map list
 * with antennas that have coordinates and logs the count to analytics. An error, or a success that
 * leaves the list empty, bumps the step counter and opens the antennas-failed route.
 */
package com.cybemex.dione

import com.google.gson.JsonObject
import com.cybemex.dione.compass.data.model.GetAntennasResponse

class AntennaResponseCollector (
    private val antennaViewModel: AntennaViewModel
): kotlinx.coroutines.flow.FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {

            if (value is SuccessResult) {
                val response = value.response as GetAntennasResponse
                val antennas = response.getAntennasData?.antennas

                // The list is rebuilt only when the received antennas differ element by element;
                // an unchanged list goes straight to the analytics event.
                if (antennaViewModel.mapState.toList() != antennas?.toList()) {
                    antennaViewModel.mapState.clear()
                    // Only the first three entries are examined, and nulls or entries missing a
                    // coordinate are dropped; if the second of three lacks latitude, two remain.
                    antennas?.take(3)?.forEach { antenna ->
                        if (antenna != null && antenna.latitude != null && antenna.longitude != null)
                            antennaViewModel.mapState.add(antenna)
                    }
                    antennaViewModel.statusTextState.value = response.responseInfo?.errorCode ?: ""
                    if (antennaViewModel.mapState.isEmpty()) {
                        antennaViewModel.stepState.value = antennaViewModel.stepState.value + 1
                        antennaViewModel.navigate(CompassRoutes.antennasFailedRoute, AntennaDataAction)
                        return
                    }
                }

                antennaViewModel.analytics.sendNavEvent(JsonObject().apply {
                    addProperty("vzdl.page.detail", antennaViewModel.mapState.size)
                })
            }

            if (value is ErrorState) {
                antennaViewModel.stepState.value = antennaViewModel.stepState.value + 1
                antennaViewModel.navigate(CompassRoutes.antennasFailedRoute, AntennaDataAction)
            }

    }
}
