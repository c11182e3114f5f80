package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that ignores its parameters and builds the monitor from the scope.
 */
val wifiNetworkMonitorFactory: Scope.(ParametersHolder) -> WifiNetworkMonitor = {
         WifiNetworkMonitor(fa_2.c(this))
}
