/*
 * Row content that shows a text link for users who cannot identify the light. Clicking it runs
 * LaunchFiveGMdnLambda with the view model and context held here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSTextLink

class ImageTitleContent(
    val viewModel: SpeedTestViewModel,
    val highLongBasePixelBasedContext: Context
) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, it: Int) {
        LoweredContent.invoke(composer) {
            // Here the 0x51 mask is compared with 0x10, so the link is skipped only when those
            // bits show no change and the composer allows skipping.
            if (it and 0x51 != 0x10 || !(composer as ComposerImpl).skipping)
                composer.runComposable {
                    VDSTextLink(
                        onClick = LaunchFiveGMdnLambda(viewModel, highLongBasePixelBasedContext),
                        label = "I'm unable to identify the light",
                    )
                }
            else
                (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
