/*
 * Column content that shows the content map's text1 entry as plain text with no explicit style.
 * When that key is missing, it falls back to a fixed question about the status light.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl

class VDSTitleLookupContent(
    val content: Map<String, String>
) : Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, it: Int) {
        // Redraws unless the 0x51 changed bits equal 0x10 and the composer is skipping.
        if (it and 0x51 != 0x10 || !(composer as ComposerImpl).skipping) {
            var textToDisplay1 = content["text1"]
            // Only a missing text1 key, read as null, selects the fallback question.
            if (textToDisplay1 == null)
                textToDisplay1 = "Just checking in, is the system status light still blinking white?"
            androidx.compose.material3.c5_2.b(
                textToDisplay1, null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        } else
            (composer as ComposerImpl).skipToGroupEnd()
    }
}
