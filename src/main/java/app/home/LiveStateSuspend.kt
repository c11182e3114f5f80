package app.home

import app.net.http.ContentRepository

internal suspend fun refreshAccountSettings(t: AppViewModel) {
    t.accountSettings.setValue(
        (t.dataSource.repository as ContentRepository).load()
    )
}
