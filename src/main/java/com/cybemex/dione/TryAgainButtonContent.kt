/*
 * Renders a small secondary "Try again" button 16 dp below the preceding content. The button calls
 * onRetry and tags its click with in-app-message analytics data.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

internal class TryAgainButtonContent(
    private val onRetry: () -> Unit,
    private val surface: Surface,
    private val inAppMessageState: State<String>,
) {
    @Composable
    fun Content() {
        VDSButton(
            onClick = remember(onRetry) { { onRetry() } },
            modifier = Modifier.padding(top = 16.dp),
            size =  Size.Small,
            surface = surface,
            use = Use.Secondary,
            label = "Try again",
            analyticsLabel = "Try again",
            analyticsAddData = hashMapOf(
                "vzdl.events.clickedinappmsg" to "1",
                "vzdl.Link.inAppMessage" to inAppMessageState.value
            )
        )
    }
}
