package com.cybemex.dione

/**
 * The refresh action of the Wi-Fi connection check page's header: it does nothing, the check
 * reruns through the page's own "Try again".
 */
object WifiHeaderAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
