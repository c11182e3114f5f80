/*
 * Makes a new Maps camera position state with default settings on every call.
 */
package com.cybemex.dione

import com.google.maps.android.compose.CameraPositionState as CameraAnimator
import kotlin.jvm.functions.Function0

class StateHolderFactory : Function0<CameraAnimator> {
    override fun invoke(): CameraAnimator = CameraAnimator()
}
