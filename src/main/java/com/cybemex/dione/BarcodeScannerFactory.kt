/*
 * Koin factory lambda that builds a WifiNetworkMonitor from the Android context held by the Koin
 * scope.
 */
package com.cybemex.dione

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

val wifiNetworkMonitorFactory: Scope.(ParametersHolder) -> WifiNetworkMonitor = {
         WifiNetworkMonitor(androidContext())
}
