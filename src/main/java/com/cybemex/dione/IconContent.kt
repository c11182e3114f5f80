/*
 * Shows a 30 dp icon loaded from a resource id, untinted and without a content description.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

public class IconContent(
    private val color: Int
) {

    @Composable
    public operator fun invoke() {
        // The color field is passed to painterResource as the resource id.
        Icon(painterResource(color),
            tint = Color.Unspecified, contentDescription = null,
            modifier = Modifier.size(30.dp))
    }
}
