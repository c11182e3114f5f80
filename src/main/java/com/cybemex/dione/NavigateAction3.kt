/*
 * When invoked, asks the SetupViewModel to navigate to the BLE intro state with AntennaDataAction.
 */
package com.cybemex.dione

class NavigateAction3(
    private val navigationController: SetupViewModel
):  () -> Unit  {
    override fun invoke() {
        navigationController.navigate(
            BleScreenStates.bleIntroState,
            AntennaDataAction
        )
    }
}
