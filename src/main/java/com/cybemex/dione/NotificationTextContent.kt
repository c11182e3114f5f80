/*
 * Shows the current textState value as notification text, read again on each composition.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Content of a VDSNotification: renders the current value of [textState] as text.
 */
class NotificationTextContent(
    val textState: State<String>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        LoweredContent.invoke(composer) {
            // Flags 16 mask to 16, so the text is skipped only while the composer is skipping;
            // flags 17 mask to 17 and always render.
            if ((flags and 0x51) != 16 || !composer.skipping) {
                Text(
                    text = textState.value
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
