/*
 * Configures navigation to pop the back stack up to and including the welcome route.
 */
package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

object NavigateToSetup : Function1<NavOptionsBuilder, Unit> {
  override  fun invoke(builder: NavOptionsBuilder) {
    builder.popUpTo(route = NavRoutes.welcome.route) {
      inclusive = true
    }
  }
}
