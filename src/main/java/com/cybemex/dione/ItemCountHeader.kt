package com.cybemex.dione

import androidx.compose.foundation.layout.k
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import zb.s

@Composable
fun ItemCountHeader(resId: Int, items: List<Any>) {
    Icon(
        painter = s(resId),
        contentDescription = null,
        modifier = Modifier.k(if (items.size > 1) 22.dp else 30.dp),
        tint = Color.b
    )
}
