/*
 * Composes one text in a column, taken from the texts map under the key text1, with a fixed
 * restart-the-Gateway message when no text is given; the group is skipped when Compose allows it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl

class TitleTextLambda3(
    private val texts: Map<String, CharSequence?>,
) : Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.foundation.layout.ColumnScope, p2: androidx.compose.runtime.Composer, p3: Int) {
        // When the change bits masked with 0x51 equal 16 and the composer is skipping, no text is emitted.
        if ((p3 and 0x51) == 16 && (p2 as ComposerImpl).skipping) {
            (p2 as ComposerImpl).skipToGroupEnd()
        } else {
            // The cast throws ClassCastException when the value is a CharSequence that is not a
            // String; a missing key or a null value falls back to the default message.
            val text = texts["text1"] as String?
            androidx.compose.material3.c5_2.b(
                text ?: "Restart the Gateway and let’s try confirming the connection again.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                p2, 0, 0, 131070
            )
        }
    }
}
