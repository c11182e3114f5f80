/*
 * Draws a close glyph from the close_updated drawable at a fixed 22 dp size, with no accessibility
 * label.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R

object CloseIconContent {
    @Composable
    fun drawCloseIcon() {
        val vdsCloseIcon = painterResource(id = R.drawable.close_updated)
        // A null content description makes accessibility services skip this icon, so any spoken
        // label has to come from the element that contains it.
        Icon(
            painter = vdsCloseIcon,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
    }
}
