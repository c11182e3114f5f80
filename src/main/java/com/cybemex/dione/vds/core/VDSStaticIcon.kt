package com.cybemex.dione.vds.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** An icon drawn in its own colors (no tint), without an accessibility label. */
@Composable
fun VDSStaticIcon(
    @DrawableRes resName: Int,
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(id = resName),
        contentDescription = null,
        modifier = modifier
    )
}
