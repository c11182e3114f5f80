/*
 * Fetches app-tour templates and, only on success, publishes the list and logs it; a failure
 * leaves screenList untouched.
 */
package app.home

import api.CoreServices

internal suspend fun refreshScreenList(t: AppViewModel) {
    val response = CoreServices.core.fetchAppTourTemplates()
    if (response.isSuccess()) {
        val list = response.getOrNull() as List<*>
        t.screenList.setValue(list)
        t.logger.log(list.toString())
    }
}
