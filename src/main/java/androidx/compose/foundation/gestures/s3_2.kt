package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Detects taps in a pointer input scope, calling [onTap] with each tap position; a non-null
 * [onDoubleTap] gets double taps. Called with the continuation given by hand: returns the
 * suspended marker, or Unit when detection ended.
 */
object s3_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        scope: PointerInputScope,
        onDoubleTap: Function1<*, *>?,
        onTap: Function1<*, *>,
        continuation: Continuation<Unit>,
        mask: Int,
    ): Any? = (suspend {
        scope.detectTapGestures(
            onDoubleTap = onDoubleTap as ((Offset) -> Unit)?,
            onTap = onTap as (Offset) -> Unit,
        )
    }).startCoroutineUninterceptedOrReturn(continuation)
}
