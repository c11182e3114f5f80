package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import app.altaza.callbacks.FragmentBindingAction
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse

/**
 * Passes the speed-test result, through the fragment's binding, to action 2 of
 * [FragmentBindingAction].
 */
class SpeedTestResultLambda(
        val fragment: SpeedTestFragment2,
        val response: SpeedTestResultResponse,
        val elapsedMillis: Long?,
        val rank: Int?
) : () -> Unit {
    override fun invoke() {
        fragment.withBinding(FragmentBindingAction(2, fragment, response, elapsedMillis, rank))
    }
}
