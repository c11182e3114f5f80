/*
 * Suspend action that writes ContentState(enabled) into the model's status state; the scope
 * argument goes unused.
 */
package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

class FlagUpdateAction(
    private val model: BaseViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        model.statusState.value = ContentState(enabled)
    }
}
