/*
 * Draws a white icon from a drawable resource at 22 dp when more than one item is given, and at 30
 * dp for one item or an empty list.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.size as k
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource as s

@Composable
fun ItemCountHeader(resId: Int, items: List<Any>) {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        painter = s(resId),
        contentDescription = null,
        modifier = Modifier.k(if (items.size > 1) 22.dp else 30.dp),
        tint = Color.White
    )
}
