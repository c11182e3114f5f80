/*
 * Composable content that shows a Bluetooth hint paragraph in the theme's large regular body
 * style. The text comes from the content map's text2 entry, or from a fixed fallback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme

class BluetoothHintContent(
    val content: Map<String, String>
) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, it: Int) {
        // The changed bits are checked so that the group is skipped, not redrawn, when they show
        // no change and the composer is skipping.
        if (it and 0xB != 2 || !(composer as ComposerImpl).skipping) {
            var textToDisplay2 = content["text2"]
            // Only a missing text2 key, read as null, selects the built-in hint text.
            if (textToDisplay2 == null)
                textToDisplay2 =
                    "If so, make sure your device\u2019s Bluetooth is on.\n\nIf not, setup will take a bit longer because we\u2019ll need to guide you to identify the Gateway\u2019s status lights."
            androidx.compose.material3.c5_2.b(
                textToDisplay2, null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                VDSTheme.typographyIn(composer).bodyLargeRegular, composer, 0, 0, 65534
            )
        } else
            (composer as ComposerImpl).skipToGroupEnd()
    }
}
