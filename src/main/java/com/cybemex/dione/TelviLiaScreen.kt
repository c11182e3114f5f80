/*
 * Composes a scrolling, full-size column holding a title block, a weighted spacer, a full-width
 * logo image and a full-width button that runs LaunchExternalIntent with the current context. The
 * title and subtitle slots are SpeedTestKeys values cast to composable lambdas.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

/**
 * The Wi-Fi Backup hand-off page. [changed] is the caller's change mask and is not needed: Compose
 * tracks [surface] itself.
 */
fun showTelviLiaScreen(surface: Surface, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.runComposable {
        // The context is read once inside the composition and captured by the button's click
        // handler.
        val context = LocalContext.current
        // The column fills the available size, is padded by the X4 space token and scrolls
        // vertically.
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = VDSTheme.space.x4)
                .verticalScroll(rememberScrollState())
        ) {
            // The casts throw ClassCastException at runtime if a SpeedTestKeys value is not a
            // lambda of the expected shape.
            VDSTitleLookup(
                surface = surface,
                modifier = Modifier.padding(top = VDSTheme.space.x8),
                subtitle = SpeedTestKeys.speedTestStartKey as @Composable () -> Unit,
                use = Use.Secondary,
                hasBackgroundImage = false,
                title = SpeedTestKeys.speedTestRunKey as @Composable ColumnScope.() -> Unit
            )
            // The weighted spacer pushes the logo and the button to the bottom.
            Spacer(Modifier.weight(1f))
            // The fixed X8 gaps above and below keep the logo apart from the spacer and the
            // button, even when the weighted spacer shrinks to zero.
            Spacer(Modifier.height(VDSTheme.space.x8))
            // The logo address, the description "content image", full width and FillWidth scaling
            // are passed to k2_2.a.
            k2_2.a(
                "https://cdn.example/is/image/Assets/Titan4_Wi-Fi_Backup_app_logo?scl=1",
                "content image",
                Modifier.fillMaxWidth(),
                ContentScale.FillWidth
            )
            // This gap separates the logo from the button, whose own vertical X8 padding adds more
            // space below it.
            Spacer(Modifier.height(VDSTheme.space.x8))
            // The button sets no surface or use, so it takes VDSButton's defaults.
            VDSButton(
                onClick = LaunchExternalIntent(context),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = VDSTheme.space.x8),
                label = "Example Router app"
            )
        }
    }
}
