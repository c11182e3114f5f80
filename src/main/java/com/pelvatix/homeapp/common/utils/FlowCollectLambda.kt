/*
 * Suspend callable that hands the target flow's own subscriber count to the producer and collects
 * every produced value into that flow.
 */
package com.pelvatix.homeapp.common.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class FlowCollectLambda(
    val producer: (StateFlow<Int>) -> Flow<Any?>,
    val flow: MutableStateFlow<Any?>
) {
        suspend operator fun invoke() {
            producer(flow.subscriptionCount).collect(flow)
        }
    }
