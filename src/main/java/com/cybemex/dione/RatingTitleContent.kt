/*
 * Draws one fixed question string, and skips the work when the caller's flags allow it and the
 * composer is skipping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.runtime.ComposerImpl

/**
 * Title text of the setup experience rating prompt.
 */
object RatingTitleContent : Function3<d0_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(titleScope: d0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips only when the masked bits equal 16 exactly: changed = 0x10 may skip, but 0x11 or
        // 0x50 always draws.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            androidx.compose.material3.c5_2.b("How would you rate your setup experience?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }
}
