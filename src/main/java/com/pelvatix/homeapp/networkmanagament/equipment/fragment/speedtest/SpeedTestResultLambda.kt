package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import app.altaza.callbacks.FragmentActionLambda2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse

/**
 * Passes the speed-test result, through the fragment's binding, to action 2 of
 * [FragmentActionLambda2].
 */
class SpeedTestResultLambda(
        val fragment: SpeedTestFragment2,
        val response: SpeedTestResultResponse,
        val elapsedMillis: Long?,
        val rank: Int?
) : () -> Unit {
    override fun invoke() {
        fragment.withBinding(FragmentActionLambda2(2, fragment, response, elapsedMillis, rank))
    }
}
