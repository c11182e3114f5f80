/*
 * Fetches details for one parental control, then either publishes them on selectedDetails wrapped
 * in a ConsumableEvent or reports them as an UnknownFailure; a failed fetch goes to handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import app.dashboard.state.UnknownFailure
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.Constants

/**
 * Loads parental control details for the specified parental control ID.
 */
suspend fun loadDetailsCoroutine(id: String, viewModel: ParentalControlViewModel) {
    ParentalControlServices.getParentalControl().getParentalControlDetails(id, false).onSuccess {
        with(viewModel) {
            val response = it
            val accessType = response.accessType.toString()
            val isItemsAvailable = response.accessItems.isNotEmpty()
            // Since && binds tighter than ||, this rejects allow-all controls, block-all controls
            // that still list access items, and any status of partial in any letter case;
            // block-all with no items and another status is posted.
            if (accessType == Constants.AccessType.PC_ACCESS_TYPE_ALLOW_ALL.customToString()
                || (accessType == Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.customToString()) && isItemsAvailable
                || response.internetStatus.equals("partial", ignoreCase = true)) {
                handleError(UnknownFailure(), true, true)
            } else {
                selectedDetails.postValue(ConsumableEvent(response))
            }
        }
    }.onFailure { viewModel.handleError(it) }
}
