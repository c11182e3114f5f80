/*
 * Displays raw digits through a mask in which each maskNumber character is a digit slot and any
 * other character is a literal separator. The result is paired with a PhoneOffsetMapper built on
 * the same mask, which maps cursor positions.
 */
package com.cybemex.dione.vds.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneNumberVisualTransformation(
    val mask: String = "000-000-0000",
    val maskNumber: Char = '0'
) : VisualTransformation {

    /**
     * Number of digit slots in the mask; the default mask gives 10.
     */
    private val maxLength = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmedText = if (text.text.length > maxLength) text.take(maxLength) else text

        // Start building formatted output
        val annotatedString = buildAnnotatedString {
            var maskIndex = 0
            var textIndex = 0

            while (textIndex < trimmedText.length && maskIndex < mask.length) {
                val maskChar = mask[maskIndex]

                // Separators are written only when a digit follows, so "5551234" becomes
                // "555-1234" and "555" stays without a trailing dash.
                if (maskChar != maskNumber) {
                    // Insert mask symbol (e.g. "-", "(", ")", etc.)
                    val nextSymbolIndex = mask.indexOf(maskNumber, maskIndex)
                    append(mask.substring(maskIndex, nextSymbolIndex))
                    maskIndex = nextSymbolIndex
                }

                // Insert the number
                append(trimmedText[textIndex])
                textIndex++
                maskIndex++
            }
        }

        return TransformedText(annotatedString, PhoneOffsetMapper(mask, maskNumber))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumberVisualTransformation) return false
        return mask == other.mask && maskNumber == other.maskNumber
    }
    /**
     * Hashes mask alone, which agrees with equals because equal instances share a mask.
     */
    override fun hashCode(): Int = mask.hashCode()
}
