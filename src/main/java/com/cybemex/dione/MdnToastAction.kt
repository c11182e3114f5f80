/*
 * When invoked, opens support chat with the fivegMdn extra as a string and the activity found from
 * the context; a missing entry becomes "null".
 */
package com.cybemex.dione

import com.cybemex.dione.MdnCopier.openSupportChat

import android.content.Context
import com.cybemex.dione.common.Helper

internal class MdnToastAction(private val viewModel: SpeedTestViewModel, private val context: Context) : Function0<Unit> {
    override fun invoke() {
        openSupportChat(viewModel.extraParameters["fivegMdn"].toString(), Helper.findActivity(context))
    }
}
