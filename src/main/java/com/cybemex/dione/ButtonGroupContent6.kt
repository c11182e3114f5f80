/*
 * Lays out two button children side by side in one VDSButtonGroup that fills the row width, as a
 * composable lambda taking a Composer and change bits. Both children are built from the same view
 * model, surface and enabled flag, so they share state and enablement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ButtonGroupContent6(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val enabled: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            VDSButtonGroup(
                Modifier.fillMaxWidth(1.0f).padding(VDSTheme.space.x4, VDSTheme.space.x2),
                KeepSpotButtonGroup(viewModel, surface, enabled) as @Composable RowScope.() -> Unit,
                MoveGatewayButtonContent2(viewModel, surface, enabled) as @Composable RowScope.() -> Unit
            )
        }
    }
}
