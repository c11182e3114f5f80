/*
 * Renders a full-width, centred column holding one VDS button group with the move-gateway and
 * get-support buttons, built from the shared surface, view model and context. It has the raw
 * composable-lambda shape, taking a Composer and change flags. Theme spacing sets both the column
 * gap and the group's padding.
 */
package com.cybemex.dione

import androidx.compose.runtime.currentComposer
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class SurfaceButtonGroup(
    private val surface: Surface,
    private val viewModel: SpeedTestViewModel,
    private val context: Context
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        val theme = VDSTheme
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(theme.space.x1),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first slot passes currentComposer and zero change flags explicitly, while the
            // second slot is called with only the scope.
            VDSButtonGroup(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = theme.space.x4, vertical = theme.space.x2),
                { MoveGatewayButtonContent(surface, viewModel)(this, currentComposer, 0) },
                { GetSupportButtonContent(surface, viewModel, context)(this) }
            )
        }
    }
}
