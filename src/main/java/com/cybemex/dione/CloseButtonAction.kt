/*
 * Click handler that logs a "Close" tap event, then runs the close callback.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.VDSEvents

class CloseButtonAction(private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        VDSEvents.onTap("Close")
        this.onClose.invoke()
    }

}
