/*
 * Shows the text1 entry from texts, or a fixed couldn't-connect message when that key is absent.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun TitleTextComposable(texts: Map<String, String>) {
    val text = texts["text1"] ?: "Couldn't connect, try scanning the QR code on the Gateway\u2019s label."
    Text(text)
}
