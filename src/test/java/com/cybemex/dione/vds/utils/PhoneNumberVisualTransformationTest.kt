package com.cybemex.dione.vds.utils

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone input's mask: digits past its slots are dropped, and the cursor stays in the shown text. */
class PhoneNumberVisualTransformationTest {

    @Test
    fun aDigitPastTheMaskKeepsTheCursorAtTheEndOfTheShownNumber() {
        val shown = PhoneNumberVisualTransformation().filter(AnnotatedString("12345678901"))

        assertEquals("123-456-7890", shown.text.text)
        assertEquals(12, shown.offsetMapping.originalToTransformed(11))
    }
}
