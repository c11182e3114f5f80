package app.reflect

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState

internal suspend fun SensitivityViewModel.completeSetupLambda() {
  // Marks setup Completed; success posts on mutableCompletion, failure becomes an error event.
  val result = EngineServices.altaZaApi.fetchSetupState(HASetupState.Completed.value)
  if (result.isSuccess) notifySuccess(mutableCompletion, result.data)
  result.failure?.let { postErrorEvent(it) }
}
