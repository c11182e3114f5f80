package app.reflect

import api.EngineServices

internal suspend fun SensitivityViewModel.flagRequestLambda(flag: Boolean) {
    // Only failures are reported; a successful result is not posted anywhere.
    val result = EngineServices.altaZaApi.requestNotificationStatus(flag)
    result.failure?.let { postErrorEvent(it) }
}
