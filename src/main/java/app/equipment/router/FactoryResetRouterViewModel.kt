/*
 * Holds the state for the router factory-reset and restore flows: a logger, the target router id,
 * and LiveData of one-shot events for reset results and for the restore results that
 * restoreRouterSettingsLambda posts.
 */
package app.equipment.router

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import repository.ParentalControlRepository
import logging.TaggedLogger

class FactoryResetRouterViewModel(
    val repository: ParentalControlRepository
): BaseViewModel() {


    val logger = TaggedLogger("FactoryResetRouterViewModel")
    var routerId: String? = null

    var lastMessage: String = ""
    val resetResult = j0_2<ConsumableEvent<*>?>()
    val resetResultView = resetResult

    val restoreResult = j0_2<ConsumableEvent<RouterResetResult?>?>(null)
    val restoreResultView = restoreResult

    /** The names the reset screen observes: the reset flow's events and the restore confirmations. */
    val resetLiveData = resetResult
    val confirmLiveData = restoreResult



        /**
         * Reads the pending reset event's content as a Boolean-keyed map and returns its keys; the
         * list is empty when there is no event or no content.
         */
        fun getResultKeys(): List<Boolean> {
            val map = resetResult.value?.content as Map<Boolean, String>?
            return map?.keys?.toList() ?: emptyList()
        }

}
