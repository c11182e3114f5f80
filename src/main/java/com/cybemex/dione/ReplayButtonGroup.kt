/*
 * Places a dark secondary Replay button in a row. A click goes through ViewModelEventLambda to the
 * speed test view model, and the modifier is built by o1_2.a from the row scope and 1f.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class ReplayButtonGroup(private val onReplay: SpeedTestViewModel) {
  @Composable
  operator fun invoke(scope: androidx.compose.foundation.layout.RowScope) {
    VDSButton(
        onClick = ViewModelEventLambda(onReplay)::invoke,
        modifier = o1_2.a(scope, Modifier, 1f),
        surface = Surface.Dark,
        use = Use.Secondary,
        label = "Replay")
  }
}
