/*
 * Draws a secondary-style button labelled Get Support inside a row and passes it a
 * ShareFivegMdnAction, built from the view model and context, as its action.
 */
package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class GetSupportButtonContent(
    private val surface: Surface,
    private val viewModel: SpeedTestViewModel,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: RowScope) {

        val use = Use.Secondary

        // Modifier.weight exists only in a RowScope receiver, so with(scope) is needed; weight 1
        // lets the button share row width with other weighted children.
        val modifier = with(scope) { Modifier.weight(1f) }

        val action = ShareFivegMdnAction(viewModel, context)

        VDSButton(
            action,
            modifier = modifier,
            surface = surface,
            use = use,
            label = "Get Support"
            )

    }


}
