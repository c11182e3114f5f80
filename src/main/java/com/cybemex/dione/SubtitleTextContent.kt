/*
 * Slot content that shows the given string in the theme's titleMediumRegular style through c5_2.b,
 * and skips when neither the string nor the caller's flags call for a redraw.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object SubtitleTextContent : (String, Composer, Int) -> Unit {
    override fun invoke(subtitleAnimated: String, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left the string's bits unset, composer.changed decides them: 4 for a new
        // string, 2 for the same one.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(subtitleAnimated)) 4 else 2
        }
        // Worked example: changed 16 with an unchanged string gives dirty 18, masked to 18, so a
        // skipping composer skips; with a new string, 20 masks to 16 and the text is emitted.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the string's bits, dirty and 0xe, are passed on as the flags of the call.
            androidx.compose.material3.c5_2.b(
                subtitleAnimated, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, VDSTheme.typographyIn(composer).titleMediumRegular,
                composer, dirty and 0xe, 0, 65534
            )
        }
    }
}
