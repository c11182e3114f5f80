package com.cybemex.dione

import com.cybemex.dione.common.Helper

/** The SDK's log, one tag per feature. */
object DioneLogging {
    /** Log lines of the Wi-Fi setup pages. */
    object WiFiSetup {
        fun i(msg: String) {
            Helper.L.d(msg, "WiFiSetup")
        }
    }
}
