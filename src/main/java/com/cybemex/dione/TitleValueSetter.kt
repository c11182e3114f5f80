/*
 * Returns a callback that writes each received string into titleState, which recomposes any
 * readers of that state.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState

fun TitleValueSetter(
    titleState: MutableState<String>
): (String) -> Unit = { value ->
    titleState.value = value
}
