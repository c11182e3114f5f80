/*
 * Row-scope composable lambda that shows a text link whose click runs MdnToastAction with the view
 * model and context.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSTextLink
import kotlin.jvm.internal.Lambda

class UnableToIdentifyLinkContent(@JvmField val viewModel: SpeedTestViewModel, @JvmField val context: Context) : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The scope is never compared: flags 16 skip when the composer is skipping, while 17 or 80
        // redraw the link.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val text = "I'm unable to identify the light"
            // A fresh action is built each time the body runs.
            val onClick = MdnToastAction(viewModel, context)

            composer.runComposable {
                VDSTextLink(
                    onClick = onClick,
                    label = text
                )
            }
        }
    }
}
