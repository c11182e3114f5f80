/*
 * Gives ThemeHost a remembered lambda that renders ErrorMessageContent, with this fragment as its
 * retry, for the surface ThemeHost supplies.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import com.cybemex.dione.vds.utils.Surface

@Composable
fun WrappedContent(content: DioneFragment) {
    val errorContent: @Composable (Surface) -> Unit = { surface -> ErrorMessageContent(retry = content)(surface) }
    ThemeHost(rememberComposableLambda(0, true, errorContent))

}
