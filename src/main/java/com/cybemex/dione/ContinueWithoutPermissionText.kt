/*
 * Supplies the text for the continue-without-permission prompt. getTitle joins the instructions,
 * the app label resolved from context and a closing phrase through x0_2.f. getRoute returns the
 * question heading.
 */
package com.cybemex.dione

import android.content.Context
import com.google.crypto.tink.shaded.protobuf.x0_2

class ContinueWithoutPermissionText : MessageProvider {
    override fun getTitle(context: Context): String {
        return x0_2.f(
            "Select Continue to complete setup unpaired. You'll need to identify the Gateway's status lights on your own.\n\nIf you want a quicker setup, select Go to Settings and follow these steps:\n\n" +
                "  •  Select \"Permissions\"\n" +
                "  •  Select \"Nearby devices\" and allow.\n" +
                "  •  Return to the ",
            AppLabelResolver.getAppLabel(context),
            " app."
        )
    }

    override fun getRoute(): String {
        return "Continue without allowing?"
    }
}
