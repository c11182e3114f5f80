/*
 * Suspending block that moves the text-field magnifier node's animatable to a target position,
 * using j0_2.d as the animation spec.
 */
package app.magnifier

import androidx.compose.foundation.text.selection.j0_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import coroutines.CoroutineScope
import geometry.PackedOffset

class MagnifierAnimationLambda(
    val magnifierNode: TextFieldMagnifierNodeImpl28,
    val position: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = magnifierNode.animatable
        // position carries the offset packed into one Long; PackedOffset wraps it without
        // unpacking it here.
        val targetValue = PackedOffset(position)
        val springSpec = j0_2.d
        animatable.animateTo(targetValue, springSpec)
    }
}
