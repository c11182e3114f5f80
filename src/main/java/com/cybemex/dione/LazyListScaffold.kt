package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyListScaffold(
    header: Function2<*, *, *>,
    modifier: Modifier,
    listState: LazyListState?,
    topContent: s1.a_2,
    bottomContent: s1.a_2
) {
    ScaffoldLayout.Content(header, modifier, listState, topContent, bottomContent)
}
