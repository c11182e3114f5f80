package com.cybemex.dione.vds.utils

import androidx.compose.ui.text.input.OffsetMapping

class PhoneOffsetMapper(
    val mask: String,
    val numberChar: Char
) : OffsetMapping {
    // Method to map underlying text cursor to screen cursor
    override fun originalToTransformed(offset: Int): Int {
        var index = 0
        var maskOffset = 0
        // Skips the separators before the offset-th digit. With "000-000-0000", offset 4 maps to
        // 5.
        while (index < offset + maskOffset) {
            if (mask[index++] != numberChar) maskOffset++
        }
        return offset + maskOffset
    }

    // Method to map screen cursor to underlying text cursor
    override fun transformedToOriginal(offset: Int): Int {
        // Subtracts the separators to the left, so 5 maps back to 4.
        return offset - mask.take(offset).count { it != numberChar }
    }
}
