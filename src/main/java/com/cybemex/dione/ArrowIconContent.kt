/*
 * Draws the right_arrow drawable as a Material icon with 20 dp of start padding; invoking the
 * object forwards to the private renderer.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R

object ArrowIconContent {

    @Composable
    private fun renderArrowIcon() {
        val contentDesc = ""
        Icon(
            painter = painterResource(id = R.drawable.right_arrow),
            contentDescription = contentDesc,
            modifier = Modifier
                .padding(start = 20.dp)
        )
    }

    /**
     * The operator lets callers write ArrowIconContent() directly inside a composition.
     */
    @Composable
    operator fun invoke() = renderArrowIcon()
}
