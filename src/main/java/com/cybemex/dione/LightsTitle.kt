package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A fixed title; the scope argument is not read.
 */
object LightsTitle : @Composable (d0_2) -> Unit {

    @Composable
    override fun invoke(scope: d0_2) {
        Text(text = "Which Gateway lights are on now?")
    }
}
