/*
 * Draws the info drawable from the vds resources as an icon labelled "toolTip" for accessibility.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.R
import androidx.compose.ui.res.painterResource

object TooltipIcon {

    @Composable
    fun renderToolTip(text: String) {

        // fillMaxSize makes the icon take its parent's full space, so the caller must bound its
        // size.
        Icon(
            modifier =
                Modifier.fillMaxSize(1f),
            `painter` =
                painterResource(
                    R.drawable.info
                ),
            `contentDescription` =
                "toolTip"
        )
    }
}
