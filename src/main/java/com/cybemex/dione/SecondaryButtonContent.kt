@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda

/**
 * onNoClick is a BleViewModel despite its name; it only reaches NavigateAction3, which backs the No
 * button (on to the pairing intro, as the one-button page's Continue).
 */
class SecondaryButtonContent(@JvmField val surface: Surface, @JvmField val onNoClick: BleViewModel) : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Marks the scope as changed or unchanged unless the caller already did
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        } else {
            changed
        }
        // Same test as the other scope content: after masking with 0x5b, the value must be exactly
        // 18 before G() is checked.
        if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The modifier is built from the scope passed in with factor 1.0f, so it follows that
            // scope rather than a fixed size.
            val modifier = androidx.compose.foundation.layout.o1_2.a(scope, androidx.compose.ui.Modifier, 1.0f)
            composer.runComposable {
                VDSButton(
                    onClick = NavigateAction3(onNoClick),
                    modifier = modifier,
                    surface = surface,
                    label = "No"
                )
            }
        }
    }
}
