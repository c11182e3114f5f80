/*
 * Sets the dashboard view model's alert state to null.
 */
package app.altaza

class ClearStatus(private val viewModel: AltaZaDashboardViewModel) {


    suspend operator fun invoke() {
        viewModel.alertState.value = null
    }
}
