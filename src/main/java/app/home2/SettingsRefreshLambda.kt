/*
 * Suspend wrapper that refreshes devices through the home2 view model and forwards the force flag
 * and the account view model.
 */
package app.home2

import app.home.HomeViewModel as AccountViewModel

class SettingsRefreshLambda(
    private val viewModel: HomeViewModel,
    private val forceRefresh: Boolean,
    private val source: AccountViewModel
) {
    suspend operator fun invoke() {
        viewModel.refreshDevices(forceRefresh, source)
    }
}
