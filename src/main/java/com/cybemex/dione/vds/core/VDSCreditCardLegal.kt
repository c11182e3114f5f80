/*
 * Draws the fixed credit card drawable as a purely decorative image sized by the caller's
 * modifier.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.cybemex.dione.vds.R

/** The accepted-cards mark shown at the start of a credit card field. */
@Composable
fun VDSCreditCardLegal(modifier: Modifier = Modifier) {
    // Fit keeps the whole mark visible at its aspect ratio, and CenterStart pins it to the start
    // edge when the bounds are wider. A null content description means screen readers skip it.
    Image(
        painter = painterResource(id = R.drawable.credit_card),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        alignment = Alignment.CenterStart
    )
}
