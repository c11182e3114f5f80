/*
 * Submits the entered Wi-Fi credentials: it clears focus, marks the form as connecting and
 * submitted, then saves the device in the view model's scope on its dispatcher.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConnectWifiLambda(
    private val focusManager: FocusManager,
    private val setupViewModel: SetupViewModel,
    private val isConnecting: MutableState<Boolean>,
    private val wifiSubmitted: MutableState<Boolean>,
    private val ssidInput: MutableState<String>,
    private val passwordInput: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus()
        isConnecting.value = true
        wifiSubmitted.value = true
        // The inputs are copied before launch, so the coroutine saves the text as it was at submit
        // time even if the fields change later.
        val currentSsid = ssidInput.value
        val currentPassword = passwordInput.value
        setupViewModel.viewModelScope.launch(
            setupViewModel.dispatcher,
            block = { SaveDeviceCoroutine(setupViewModel, currentSsid, currentPassword).invoke() }
        )
    }
}
