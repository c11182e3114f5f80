/*
 * Shows caller-supplied text in a column title slot.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text slot of a VDSTitleLookup.
 */
internal class TitleTextContent(private val text: String) {
    /**
     * As a ColumnScope extension, it runs only inside a column.
     */
    @Composable
    fun ColumnScope.invoke() {
        Text(text = text)
    }
}
