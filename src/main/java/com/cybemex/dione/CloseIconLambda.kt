/*
 * Holds a composable slot that draws the close drawable as a 22 dp icon.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R

/**
 * Passing null as the content description marks the icon as decorative.
 */
val closeIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close_updated), null, Modifier.size(22.dp))
}
