package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize as c
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.cybemex.dione.vds.utils.Surface

object ViewModelHost {

    @Composable
    fun ViewModelScreen(viewModel: SpeedTestViewModel, surface: Surface) {

        val context = LocalContext.current

        ScaffoldLayout.Content(
            header = ViewModelScreenHeader,
            modifier = Modifier
                .c(1f),
            topContent = {
                TitleContent(surface)
            },
            bottomContent = {
                ButtonGroupContent5(surface, viewModel, context)
            }
        )
    }
}
