/*
 * Click action that shares the "fivegMdn" extra parameter of the view model, using the activity
 * found behind the given context.
 */
package com.cybemex.dione

import android.content.Context
import com.cybemex.dione.common.Helper

class ShareFivegMdnAction(
    val vm: SpeedTestViewModel,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        val safeExtraParameters = vm.extraParameters
        // A missing "fivegMdn" entry is passed as the text "null", because toString() on null
        // gives that text.
        Share5gMdn(
            mdn = safeExtraParameters["fivegMdn"].toString(),
            composeContext = Helper.findActivity(context)
        )
    }
}
