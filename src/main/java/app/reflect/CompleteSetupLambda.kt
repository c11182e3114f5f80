/*
 * Reports the completed setup state to the engine: notifySuccess fills the completion LiveData on
 * success, and a failure becomes an error event.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState

internal suspend fun SensitivityViewModel.completeSetupLambda() {
  val result = (EngineServices.getEngine() as AltaZaApi).fetchSetupState(HASetupState.Completed.value)
  if (result.isSuccess()) notifySuccess(mutableCompletion, result.getOrThrow())
  result.getFailure()?.let { postErrorEvent(it) }
}
