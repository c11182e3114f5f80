/*
 * Supplies a continue-without-allowing prompt: getTitle builds the body with the app's label, and
 * getRoute returns the question itself.
 */
package com.cybemex.dione

import android.content.Context

class ContinueWithoutAllowingMessage : MessageProvider {
    override fun getTitle(context: Context): String {
        // Resolved from the given context on every call; it fills the last bullet.
        val appLabel = AppLabelResolver.getAppLabel(context= context)
        return "Select Continue to complete setup unpaired. You'll need to identify the Gateway's status lights on your own.\n\nIf you want a quicker setup, select Go to Settings and follow these steps:\n\n  \u2022  " +
                "Select \"Permissions\"\n  \u2022  Select \"Location\" and allow.\n  \u2022  Return to the $appLabel app."
    }

    override fun getRoute(): String {
        return "Continue without allowing?"
    }
}
