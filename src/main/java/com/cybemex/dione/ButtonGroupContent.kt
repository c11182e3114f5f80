package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Both buttons get the same surface and view model, so they look alike and send to one model.
 * Only the support item needs the context; the retry item gets just the surface and view model.
 * Only Content uses the context, so it needs the three-argument construction.
 */
class ButtonGroupContent(
    val surface: Surface,
    val viewModel: SpeedTestViewModel,
    val context: Context? = null
) {

    @Composable
    operator fun invoke() {
        VDSButtonGroup(
            modifier = androidx.compose.foundation.layout.c_2.s(
                Modifier.fillMaxWidth(1f), VDSTheme.space.x4, 0f, 2
            ),
            primaryButton = NoButtonGroupItem(surface, viewModel),
            secondaryButton = {
                YesButtonContent(surface = surface, onClick = viewModel)
            }
        )
    }

    @Composable
    fun Content() {

        // The items are passed in order: retry first, then support.
        VDSButtonGroup(
            Modifier.fillMaxWidth(1f)
                .padding(
                    horizontal = VDSTheme
                        .space
                        .x4
                ),
            {
                with(RetryButtonItem(
                    surface = surface,
                    viewModel = viewModel
                )) { invoke() }
            },

            {
                (SupportButtonGroupItem(
                    surface = surface,
                    viewModel = viewModel,
                    context = context!!
                ) as @Composable RowScope.() -> Unit)()
            }
        )
    }
}
