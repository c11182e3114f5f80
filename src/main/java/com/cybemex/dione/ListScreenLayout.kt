package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list page: top bar (given the nav click), header, the list items, footer. While the state is
 * idle (still loading) the loading indicator stands above the list.
 */
@Composable
fun ListScreenLayout(
    uiState: ScreenState,
    onNavClick: () -> Unit,
    topBar: @Composable (() -> Unit) -> Unit,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: LazyListScope.() -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        topBar(onNavClick)
        if (uiState is IdleState) {
            LoadingIndicator()
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            item { header() }
            content()
        }
        footer()
    }
}
