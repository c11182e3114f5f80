package com.cybemex.dione

/**
 * Lambda that updates signal strength in the ViewModel.
 *
 * @property viewModel Speed test ViewModel to update.
 * @property signalSource Item containing signal strength value and navigation destination.
 *
 * Invoke: Updates viewModel.signalBars and navigates to the item's destination.
 */
class SignalStrengthUpdateAction(
    private val viewModel: SpeedTestViewModel,
    private val signalSource: SignalStrengthItem,
) : () -> Unit {
    override fun invoke() {
        // signalBars is set before navigate runs, so the value is already updated when the
        // destination is reached.
        viewModel.signalBars.value = signalSource.signalStrength
        viewModel.navigate(
            signalSource.destination,
            com.cybemex.dione.AntennaDataAction,
        )
    }
}
