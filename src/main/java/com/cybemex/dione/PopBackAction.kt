/*
 * Calls navigateHome on the navigator each time it is invoked.
 */
package com.cybemex.dione

public class PopBackAction(
    private val navigator: SpeedTestViewModel
) {

    public operator fun invoke() {
        navigator.navigateHome()
    }
}
