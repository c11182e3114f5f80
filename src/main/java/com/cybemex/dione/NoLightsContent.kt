/*
 * Row content that composes, inside LoweredContent, a "No lights are on" VDSTextLink whose tap
 * runs OnClickNavigate for the view model.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope as o1_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSTextLink

class NoLightsContent(
    val viewModel: SpeedTestViewModel

) : (o1_2, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(scope: o1_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            // The scope is not compared: changed 16 skips in a skipping pass, while 17, with the
            // force bit set, composes the link.
            if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.runComposable { VDSTextLink(onClick = OnClickNavigate(viewModel), label = "No lights are on") }
            }
        }
    }

}
