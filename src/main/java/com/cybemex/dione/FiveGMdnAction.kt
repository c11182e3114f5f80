/*
 * A no-argument click action. It reads the "fivegMdn" entry from the SpeedTestViewModel's
 * extraParameters and passes it, together with the activity found from the context, to
 * openSupportChat.
 */
package com.cybemex.dione

import com.cybemex.dione.MdnCopier.openSupportChat

import android.content.Context
import com.cybemex.dione.common.Helper

class FiveGMdnAction(
    private val uiState: SpeedTestViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openSupportChat(
            uiState.extraParameters["fivegMdn"].toString(),
            Helper.findActivity(context),
        )
    }
}
