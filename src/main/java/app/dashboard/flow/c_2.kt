package app.dashboard.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * A flow of the values a producer block sends (a compiled suspend lambda of the ProducerScope),
 * run in [context] and buffered by [capacity] and [onBufferOverflow]; the block must wait for its
 * channel to close, as callback flows do.
 */
class c_2<T>(
    block: Function2<*, *, *>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : Flow<T> by callbackFlow<T>({
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        @Suppress("UNCHECKED_CAST")
        (block as Function2<ProducerScope<T>, Continuation<Any?>, Any?>).invoke(this, continuation)
    }
}).buffer(capacity, onBufferOverflow).flowOn(context)
