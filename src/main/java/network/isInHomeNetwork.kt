package network

import app.camera.SharedHelpers

/** True when the phone is on the home network, where the router is reached directly. */
fun isInHomeNetwork(): Boolean = SharedHelpers.isInHomeNetwork()
