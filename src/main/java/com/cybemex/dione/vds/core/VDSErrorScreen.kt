/*
 * Shows a full-screen error page on a white or black backdrop chosen by surface, with a title
 * block pinned to the top and a full-width "Okay" button pinned to the bottom of one padded Box.
 * Tapping "Try again" calls refresh and tapping the button calls back, so neither callback runs
 * during composition. The same surface is passed to the title and the button so they match the
 * backdrop.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun VDSErrorScreen(
    back: ()->Unit,
    refresh: ()-> Unit,
    surface: Surface = Surface.Light,
){
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .drawBehind { drawRect(if (surface == Surface.Light) Color.White else Color.Black, size = size) }
            .padding(VDSTheme.space.x5, VDSTheme.space.x8),
        contentAlignment = Alignment.TopCenter
    ) {
        // Box does not stack its children, so the title and button are placed only by their own
        // align calls and can overlap on a very short screen.
        VDSTitleLookup(
            surface = surface,
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.TopCenter),
            subtitle = {
                Column(modifier = Modifier.fillMaxWidth(1f)) {
                    Spacer(modifier = Modifier.height(VDSTheme.space.x2))
                    // Only the text itself takes taps, not the full-width column around it.
                    Text(
                        text = "Try again",
                        modifier = Modifier.clickable { refresh() },
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        ) {
            Text(text = "Something went wrong")
        }
        VDSButton(onClick = back,
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.BottomCenter),
            surface = surface,
            label = "Okay")
    }
}
