package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * An object with fixed text. The RowScope receiver goes unused.
 */
object WhatLightsMeanLinkLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = Text("What do these lights mean?")
}
