package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi

internal suspend fun SensitivityViewModel.flagRequestLambda(flag: Boolean) {
    // Only failures are reported; a successful result is not posted anywhere.
    val result = (EngineServices.getEngine() as AltaZaApi).requestNotificationStatus(flag)
    result.getFailure()?.let { postErrorEvent(it) }
}
