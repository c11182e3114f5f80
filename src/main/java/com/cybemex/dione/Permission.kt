/*
 * Picks the permission dialog's explanation: true gives the app-settings hint, false the setup
 * request.
 */
package com.cybemex.dione

/** The text of the permission dialog. */
class Permission {
    fun getDescription(isPermanentlyDenied: Boolean): String =
        if (isPermanentlyDenied) {
            "This permission was declined. You can allow it in the app settings."
        } else {
            "This permission is needed to continue the setup."
        }
}
