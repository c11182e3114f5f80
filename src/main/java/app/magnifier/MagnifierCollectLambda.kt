/*
 * Suspending block that turns reads of the magnifier node into a flow with snapshotFlow and
 * collects it, handing each value to an h0_2 collector built from the node and the running scope.
 */
package app.magnifier

import androidx.compose.animation.z_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import coroutines.CoroutineScope
import androidx.compose.runtime.snapshotFlow

class MagnifierCollectLambda(
    val magnifierNode: TextFieldMagnifierNodeImpl28
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(collectedValue: CoroutineScope) {
        val flow = snapshotFlow(z_2(15, magnifierNode))
        val collector = h0_2(1, magnifierNode, collectedValue)
        // collect suspends this coroutine while the flow keeps emitting, so the block runs until
        // its scope is cancelled.
        flow.collect(collector)
    }
}
