/*
 * Navigation options that pop the back stack to the connected speed test route using
 * PopUpToOptions.
 */
package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

val PopUpToSpeedTestConnected: NavOptionsBuilder.() -> Unit = {
    popUpTo(NavRoutes.speedTestConnected.route, PopUpToOptions)
}
