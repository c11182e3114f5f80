package app.bootup

import app.dashboard.state.ApiError
import app.dashboard.state.Response

/** What a screen shows for a request: nothing yet, the data it answered, or the error it failed with. */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()

    data class Success<T>(val data: T) : UiState<T>()

    data class Failure(val error: ApiError?) : UiState<Nothing>()
}

/** The state a screen shows for this answer: loading while there is none. */
fun <T : Any> Response<T>?.toUiState(): UiState<T> = when {
    this == null -> UiState.Loading
    isSuccess() -> UiState.Success(getOrThrow())
    else -> UiState.Failure(getFailure())
}
