/*
 * Handles the result of the Bluetooth-enable request. RESULT_OK clears the shared flag and moves
 * to the BLE gateway-finding state. Any other code logs it and falls back to the PIN dialog.
 */
package com.cybemex.dione

import androidx.activity.result.ActivityResult
import com.cybemex.dione.common.Helper
import kotlin.jvm.internal.Ref

/**
 * resultFlag is a Ref held by whoever created this handler, so setting element here is seen by
 * that caller.
 */
class BleEnableResultHandler(
    private val resultFlag: Ref.BooleanRef,
    private val viewModel: SetupViewModel
) : (ActivityResult) -> Unit {
    override operator fun invoke(result: ActivityResult) {
        val resultCode: kotlin.Int = result.resultCode
        // -1 is Activity.RESULT_OK; a cancel (0) or any other code goes to the else branch.
        if (resultCode == -1) {
            resultFlag.element = false
            viewModel.navigateTo(BleScreenStates.getBleFindingGatewayState())
            Helper.L.d(
                "BleIntro: BLE permission is granted and BT adapter is enabled and navigating to next screen, Activity.RESULT_OK",
                "DIONE_BLE"
            )
        } else {
            Helper.L.d(
                "BleIntro: User canceled the BT adapter enabling request, resultCode: " + resultCode,
                "DIONE_BLE"
            )
            // Declining Bluetooth does not end setup; the user is offered the PIN path instead.
            viewModel.showPinDialog()
        }
    }
}
