package com.cybemex.dione

import android.os.Bundle
import com.cybemex.dione.common.BackNavHandler
import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.HostAppEventBridge

/**
 * Navigation listener that tracks the title of the visible destination and decides whether
 * a pending back handler or the NavController handles back navigation.
 *
 * @property startDestinationKey Key of the start destination.
 */
class NavigationTitleHandler(
    val startDestinationKey: String,
) : androidx.navigation.NavController.OnDestinationChangedListener, BackNavHandler {
  /**
   * This must be assigned before onBackPressed runs, or before a destination with a label arrives.
   * Otherwise it throws UninitializedPropertyAccessException.
   */
  lateinit var navController: androidx.navigation.NavHostController
  var navHostState: androidx.activity.OnBackPressedDispatcherOwner? = null
  var backHandler: (() -> Unit)? = null

  /**
   * A pending handler runs once and is then cleared. A handler it sets while running is also
   * cleared.
   */
  override fun onBackPressed(): Boolean {
    backHandler?.let { handler ->
      handler()
      backHandler = null
      return true
    }
    return navController.popBackStack()
  }

  /**
   * Keeps top-bar copy and descendant back behavior aligned to the newly visible destination.
   */
  override fun onDestinationChanged(
    controller: androidx.navigation.NavController,
    destination: androidx.navigation.NavDestination,
    arguments: Bundle?,
  ) {
    Helper.L.d("onDestinationChanged: " + destination.route, null, this)
    // Cleared on every destination change, so a handler left by the previous destination cannot
    // catch back here.
    backHandler = null
    // If no command or label matches, the title stays as it was.
    AppRoutes.findCommand(destination.route)?.label?.let { navTitle ->
      // Surface the semantic route title to any UI layers that want the current destination label.
      HostAppEventBridge.navTitle.value = navTitle
      // Mirror the title into the hosting Activity, if there is one.
      Helper.findActivity(navController.context)?.setTitle(navTitle)
    }
  }
}
