/*
 * Draws a scrollable metrics page whose body follows an AnimatedUiState: a loader shows until the
 * state is a ContentState, and then its response is shown as text. The top bar, the subtitle and
 * the body share one column with x4 horizontal padding.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.cybemex.dione.vds.core.VDSLoader
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.core.VDSTopNavBaseBar
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * A metrics explanation page: a top bar with a back button and [title], a title lookup with
 * [subtitle], then the body [text] once it is loaded (a loader until then).
 */
@Composable
fun VDSMetrics(
    text: AnimatedUiState,
    surface: Surface,
    onBack: () -> Unit,
    title: String,
    subtitle: String,
) {
    VDSSurface(surface = surface, modifier = Modifier.fillMaxSize()) {
        // The whole column scrolls, top bar included, so a long body pushes the bar off screen.
        Column(Modifier.fillMaxSize().padding(horizontal = VDSTheme.space.x4).verticalScroll(rememberScrollState())) {
            VDSTopNavBaseBar(onNavButtonClick = onBack, modifier = Modifier.fillMaxWidth(), title = { Text(title) })
            VDSTitleLookup(surface = surface, modifier = Modifier.fillMaxWidth()) { Text(subtitle, style = VDSTheme.typography.titleLargeBold) }
            // The loader shows exactly when the state is not a ContentState, and the body needs
            // one, so the two are never on screen together.
            VDSLoader(visible = text !is ContentState<*>, surface = surface)
            // Any other state gives null here. An AnnotatedString keeps its spans in the large
            // body style; any other value shows its toString, so 42 shows "42".
            when (val body = (text as? ContentState<*>)?.response) {
                is AnnotatedString -> Text(body, style = VDSTheme.typography.bodyLargeRegular, modifier = Modifier.padding(top = VDSTheme.space.x4))
                // A ContentState whose response is null also lands here, so it shows neither
                // loader nor body.
                null -> Unit
                else -> Text(body.toString(), modifier = Modifier.padding(top = VDSTheme.space.x4))
            }
        }
    }
}
