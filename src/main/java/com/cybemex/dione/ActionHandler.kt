package com.cybemex.dione

class ActionHandler(val handler: SpeedTestViewModel) : (NavDestination) -> Unit {
  override fun invoke(destination: NavDestination) {
    handler.navigate(destination, NoOpScopeLambda)
  }
}
