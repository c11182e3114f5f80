package com.cybemex.dione

import androidx.compose.ui.unit.Dp

/** Hears the new height of a measured element. */
fun interface HeightUpdateAction {
    fun invoke(height: Dp)
}
