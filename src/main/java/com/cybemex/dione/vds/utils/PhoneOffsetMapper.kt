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
        // Digits past the mask's slots are not shown, so they map to the end of the shown text.
        val digits = minOf(offset, mask.count { it == numberChar })
        // Skips the separators before the offset-th digit. With "000-000-0000", offset 4 maps to
        // 5.
        while (index < digits + maskOffset) {
            if (mask[index++] != numberChar) maskOffset++
        }
        return digits + maskOffset
    }

    // Method to map screen cursor to underlying text cursor
    override fun transformedToOriginal(offset: Int): Int {
        // Subtracts the separators to the left, so 5 maps back to 4.
        return offset - mask.take(offset).count { it != numberChar }
    }
}
