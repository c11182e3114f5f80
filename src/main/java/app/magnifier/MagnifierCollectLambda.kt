package app.magnifier

import androidx.compose.animation.z_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import com.google.android.gms.internal.mlkit_common.w_2
import coroutines.CoroutineScope

class MagnifierCollectLambda(
    val magnifierNode: TextFieldMagnifierNodeImpl28
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(collectedValue: CoroutineScope) {
        val flow = w_2.q(z_2(15, magnifierNode))
        val collector = h0_2(1, magnifierNode, collectedValue)
        flow.collect(collector)
    }
}
