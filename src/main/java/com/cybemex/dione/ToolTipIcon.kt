package com.cybemex.dione

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pelvatix.homeapp.R

/** The info icon shown inline where the text holds the "toolTip" placeholder. */
@Composable
fun ToolTipIcon() {
    Image(painter = painterResource(R.drawable.info), contentDescription = "Tool tip")
}
