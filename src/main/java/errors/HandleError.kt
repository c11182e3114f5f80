package errors

import app.bootup.BaseViewModel
import app.dashboard.state.ApiError

/**
 * Hands a failed request's [error] to [viewModel]'s error handling. The flags say where the call
 * came from (a registration, a parental control create or policy read); the error is shown the
 * same way for each.
 */
suspend fun handleError(
    viewModel: BaseViewModel,
    error: ApiError,
    isFromRegistration: Boolean = false,
    isCreateParentalControlPT4: Boolean = false,
    isGetPolicyPT4: Boolean = false
) {
    viewModel.handleError(error)
}
