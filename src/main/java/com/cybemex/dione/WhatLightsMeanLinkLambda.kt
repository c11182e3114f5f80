/*
 * Row-scoped content showing the fixed text "What do these lights mean?"; the RowScope receiver is
 * taken only to match the Function3 signature.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object WhatLightsMeanLinkLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable { Text("What do these lights mean?") }
}
