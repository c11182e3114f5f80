/*
 * Click handler that clears focus, sets three flags to true, and then hands the view model's scope
 * and dispatcher, plus a block running SaveDeviceCoroutine, to i9_2.m.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import androidx.compose.runtime.MutableState as i1_2

class ConnectWifiAction(
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val viewModel: SetupViewModel,
    private val busyFlag: i1_2<Boolean>,
    private val successFlag: i1_2<Boolean>,
    private val dismissFlag: i1_2<Boolean>,
    private val ssidState: i1_2<String>,
    private val passwordState: i1_2<String>
) : Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus()
        busyFlag.value = true
        successFlag.value = true
        dismissFlag.value = true
        // The block reads the SSID and password states when it runs, not when invoke is called, so
        // it uses whatever values they hold at that time.
        i9_2.m(
            viewModel.viewModelScope,
            viewModel.dispatcher,
            null,
            { SaveDeviceCoroutine(viewModel, ssidState.value, passwordState.value).invoke() },
            2
        )
    }
}
