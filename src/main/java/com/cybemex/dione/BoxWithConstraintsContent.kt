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
        val mutableStateOf = (bScope as androidx.compose.foundation.layout.b0_2).b()

        widthState.value = androidx.compose.ui.unit.Dp(mutableStateOf)
        val emitState = remember(onWidthChange) { EmitStateCoroutine(onWidthChange, widthState, null) }
        LaunchedEffect(key, emitState)
        content?.invoke(bScope)
    }
}
