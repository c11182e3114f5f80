package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface
import k1.p0_2
import androidx.compose.runtime.collectAsState

object NotificationScreen {

    @Composable
    fun showScreen(
        viewModel: SpeedTestViewModel,
        surface: Surface
    ) {
        val statusMessage = viewModel.statusMessage.collectAsState()

        val lifecycleOwner = LocalLifecycleOwner.current
        // LocalContext can only be read during composition, so the context is captured here for
        // GetSupportButtonLambda.
        val context = LocalContext.current

        // The same lifecycleOwner goes to both p0_2.c and PageDetailEffect, together with the
        // statusMessage read above.
        p0_2.c(
            lifecycleOwner,
            PageDetailEffect(lifecycleOwner, viewModel, statusMessage)
        )

        // Show the support screen
        ImageTitleButtonScreen(
            image = { SupportSquareImage() },
            title = { VdsTitleContent(surface)() },
            action = { GetSupportButtonLambda(viewModel, context)() }
        )

    }
}
