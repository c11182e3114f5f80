package com.cybemex.dione

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screen frame of the setup pages: a top bar holding [topContent] in a container laid out by
 * [topBarContainerModifier], [bottomContent] as the bottom bar, and [bodyContent] in the space
 * between them.
 */
object ScaffoldLayout {
    @Composable
    fun Content(
        topBarContainerModifier: Modifier = Modifier,
        topContent: @Composable () -> Unit,
        bodyContent: @Composable () -> Unit,
        bottomContent: @Composable () -> Unit
    ) {
        Scaffold(
            topBar = { Box(topBarContainerModifier) { topContent() } },
            bottomBar = bottomContent
        ) { padding ->
            Box(Modifier.padding(padding)) { bodyContent() }
        }
    }
}
