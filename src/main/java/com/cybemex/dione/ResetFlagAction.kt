/*
 * Sets the captured BooleanRef to false, so its owner sees the change, then navigates to the BLE
 * denied state.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Ref

public class ResetFlagAction(@JvmField val flag: Ref.BooleanRef, @JvmField val viewModel: BleViewModel) :
    Function0<Unit> {
    override fun invoke() {
        this.flag.element = false;
        this.viewModel.navigate(BleScreenStates.bleDeniedState, NoOpScopeLambda)
    }
}
