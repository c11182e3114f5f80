/*
 * Supplies the fixed texts of the dialog shown when Bluetooth access is skipped; the Context
 * argument is not used.
 */
package com.cybemex.dione

import android.content.Context

class BluetoothSkipDialogText: MessageProvider {
    /**
     * Returns the body paragraphs; the short question comes from getRoute.
     */
    override fun getTitle(context: Context): String =
        "Select Continue to complete setup unpaired. You'll need to identify the Gateway's status lights on your own.\n\nSelect Go to Settings to allow Bluetooth access for a quicker setup."


    override fun getRoute(): String =
        "Continue without Bluetooth?"
}
