/*
 * A composable singleton that renders the fixed heading asking which Gateway lights are on now,
 * for use inside a ColumnScope.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object LightsTitle : Function3<d0_2, Composer, Int, Unit> {

    override fun invoke(scope: d0_2, composer: Composer, changed: Int) = composer.runComposable {
        Text(text = "Which Gateway lights are on now?")
    }
}
