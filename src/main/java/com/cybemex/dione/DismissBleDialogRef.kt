/*
 * When invoked, sets the BLE view model's isConnecting state to false.
 */
package com.cybemex.dione

class DismissBleDialogRef(
    val bleViewModelRef: BleViewModel
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        bleViewModelRef.isConnecting.value = false
    }
}
