/*
 * Composable that draws the right_arrow drawable from the vds resources as a Material3 Icon with
 * an adjusted Modifier.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun RightArrowIcon() {
    androidx.compose.material3.Icon(
        painterResource(com.cybemex.dione.vds.R.drawable.right_arrow),
        "",
        androidx.compose.foundation.layout.c_2.u(
            Modifier,
            20f, 0f, 0f, 0f, 14
        ),
    )

}
