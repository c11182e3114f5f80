package com.cybemex.dione

import androidx.compose.foundation.gestures.s3_2
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import state.BooleanArrayState

class DragGestureSuspendLambda(
    val dragState: BooleanArrayState,
    val threshold: Float,
    val onDrag: (Float) -> Unit,
    val handlers: List<Any?>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // A new handler is built each time pointer input restarts, so no handler state carries
        // over between runs.
        val handler = AntennaTapHandler(dragState, scope, threshold, onDrag, handlers)
        // Runs the gesture detector on this pointer scope until it completes.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            s3_2.d(scope, null, handler, continuation, 7)
        }
    }
}
