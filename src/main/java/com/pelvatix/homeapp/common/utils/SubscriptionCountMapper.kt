package com.pelvatix.homeapp.common.utils

import androidx.compose.foundation.text.w1_2
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import streams.Stream
import streams.SubscriptionCount
import streams.TriggerStream

/**
 * Maps the subscription count to a flow derived from [triggerFlow], using [timeoutMillis] and
 * [producer].
 */
class SubscriptionCountMapper(
    triggerFlow: TriggerStream,
    val timeoutMillis: Long,
    val producer: Function1<Any?, Any?>,
) : Function1<SubscriptionCount, Any?> {
    val triggerFlow: Stream = triggerFlow

    override fun invoke(subsCount: SubscriptionCount): Any? {
        // Each invocation passes a new w1_2 built from the timeout, the given count and the
        // producer.
        return j9_2.x(triggerFlow, w1_2(null, timeoutMillis, subsCount, producer))
    }
}
