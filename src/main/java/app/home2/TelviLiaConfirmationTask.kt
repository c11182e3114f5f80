/*
 * Fetches the TelviLia confirmation and stores it in result on success. A failure leaves result
 * unchanged.
 */
package app.home2

import api.CoreServices

class TelviLiaConfirmationTask(
    private val viewModel: AlertViewModel,
) {

    suspend operator fun invoke() {
        CoreServices.core.fetchTelviLiaConfirmation().onSuccess {
            viewModel.result.value = it
        }
    }

}
