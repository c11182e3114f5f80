package com.cybemex.dione

/** Routes of the pairing steps under the names the setup actions use. */
object SetupRoutes {
    /** The Bluetooth search for the Gateway. */
    val findDevice: NavDestinationRoute
        get() = BleScreenStates.bleFindingGatewayState
}
