/*
 * Supplies a navigation destination's content: the review screen on a light surface, bound to the
 * captured setup view model, ignoring the scope and back-stack entry.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class LightSurfaceScreen2(private val content: SetupViewModel) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    ReviewScreen(
        viewModel = content,
        surface = Surface.Light,
    )
  }
}
