/*
 * Stores the box's maximum width in shared state on each composition. It then starts a keyed
 * effect that gets the save callback and that width state, and afterwards draws the optional
 * content inside the same scope.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class BoxWithConstraintsContent(
    private val key: String,
    private val onWidthChange: SaveValueLambda,
    private val content: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    private val widthState: MutableState<androidx.compose.ui.unit.Dp>
) {
    @Composable
    operator fun invoke(bScope: BoxWithConstraintsScope){
        // This write runs on every recomposition, so widthState always holds the latest constraint
        // width before the effect or the content reads it.
        widthState.value = bScope.maxWidth
        // The EmitStateCoroutine is remembered per onWidthChange, so only a new callback creates a
        // new one; a changed width reuses the existing one.
        val emitState = remember(onWidthChange) { EmitStateCoroutine(onWidthChange, widthState) }
        // The effect restarts whenever key or the remembered emitState changes.
        LaunchedEffect(key, emitState)
        content?.invoke(bScope)
    }
}
