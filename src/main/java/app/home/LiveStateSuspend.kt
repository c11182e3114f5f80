/*
 * Loads account settings from the view model's binding repository and publishes them to
 * accountSettings.
 */
package app.home

import app.net.http.ContentRepository

internal suspend fun refreshAccountSettings(t: HomeViewModel) {
    // The cast throws ClassCastException unless the repository is a ContentRepository.
    t.accountSettings.setValue(
        (t.contentBinding.repository as ContentRepository).getAccountSettings()
    )
}
