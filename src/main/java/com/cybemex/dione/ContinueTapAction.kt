package com.cybemex.dione

import androidx.compose.runtime.State
import com.cybemex.dione.vds.utils.VDSEvents
import kotlin.jvm.internal.Ref

/**
 * "Continue" tap: resets the active flag, navigates to the gateway lights and
 * reports the tap.
 */
class ContinueTapAction(
    private val viewModel: SetupViewModel,
    private val page: String,
    private val flag: Ref.BooleanRef,
    private val stateValue: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // isConnecting is cleared when stateValue is true, otherwise pinDialogShown; the other is
        // left unchanged.
        if (stateValue.value){
            viewModel.isConnecting.value=false
        } else {
            viewModel.pinDialogShown.value=false
        }
        // flag is cleared before navigating.
        flag.element=false
        viewModel.navigate(NavRoutes.gatewayLights) { }
        VDSEvents.onTap("Continue", hashMapOf("vzdl.page.detail" to page))
    }
}
