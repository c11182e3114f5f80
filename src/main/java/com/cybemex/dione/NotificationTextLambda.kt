/*
 * Shows the current text of a mutable message state inside a column, unless the composer may skip
 * the group; the ColumnScope receiver is never read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl

class NotificationTextLambda(private val messageState: androidx.compose.runtime.MutableState<String>)
    : (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        dialogScope: androidx.compose.foundation.layout.ColumnScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Because messageState.value is read here during composition, a later write to that
            // state recomposes this group with the new text.
            androidx.compose.material3.c5_2.b(
                messageState.value,
                null,
                0L,
                0L,
                null, null, null, 0L,
                null,
                null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        }
    }
}
