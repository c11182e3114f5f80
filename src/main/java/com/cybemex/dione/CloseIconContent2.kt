/*
 * Draws the close_updated drawable as a 22 dp Material icon with a null content description, so
 * accessibility services treat it as decorative; invoking the object forwards to the private
 * renderer.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.cybemex.dione.vds.R

object CloseIconContent2 {

    @Composable
    private fun renderCloseIcon() {
        val painter = painterResource(id = R.drawable.close_updated)
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
    }

    @Composable
    operator fun invoke() = renderCloseIcon()
}
