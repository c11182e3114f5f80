/*
 * Calls DateTimeUtils.signOut for the owner's application, wraps the result in a ConsumableEvent,
 * and posts it to resultLiveData.
 */
package app.home

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DateTimeUtils

suspend fun prepareState(owner: AppViewModel, forceRefresh: Boolean) {
    // The second argument is always true, and forceRefresh is passed through unchanged as the
    // third argument.
    val result = DateTimeUtils.signOut(owner.requireApplication(), true, forceRefresh)
    AppViewModel.postResult(owner, ConsumableEvent(result), owner.resultLiveData)
}
