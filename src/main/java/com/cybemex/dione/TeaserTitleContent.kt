package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/** The teaser page's header text: the page title kept from the search query, if there is one. */
@Composable
fun TeaserTitleContent(viewModel: CompassFlowViewModel, pageTitle: String) {
    if (pageTitle.isNotEmpty()) {
        Text(text = pageTitle, modifier = Modifier.padding(VDSTheme.space.x4))
    }
}
