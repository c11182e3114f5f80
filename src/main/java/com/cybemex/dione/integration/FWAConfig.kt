package com.cybemex.dione.integration

/** The host app's settings for the setup flow: its event listener and the server environments. */
object FWAConfig {
    /** The listener FWAEvents reports to; null until the host app sets one. */
    internal var _eventListener: FWAEventListener? = null

    /** Registers [listener] in place of any earlier one; null stops the reports. */
    fun setEventListener(listener: FWAEventListener?) {
        _eventListener = listener
    }

    /** The servers the flow can talk to; PRODUCTION is the base URL Config starts with. */
    enum class Environment(val url: String) {
        PRODUCTION("https://mobile-exp.example")
    }
}
