/*
 * Pointer-input block that sets up tap detection. Each run builds an AntennaTapHandler from the
 * label positions, threshold, callback and antenna list, then passes it to detectTapGestures as
 * the tap handler.
 */
package com.cybemex.dione

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.compass.data.model.AntennaDto

class DragGestureSuspendLambda(
    val dragState: SnapshotStateList<LabelPosition>,
    val threshold: Dp,
    val onDrag: (Int) -> Unit,
    val handlers: List<AntennaDto>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // A new handler is built on each run, so it always receives the current scope. The state
        // list and antenna list are passed by reference, not copied.
        val handler = AntennaTapHandler(dragState, scope, threshold, onDrag, handlers)
        // Runs the tap detector on this pointer scope until it completes.
        scope.detectTapGestures(onTap = handler)
    }
}
