/*
 * Click callback that opens a support chat for the fivegMdn extra parameter, using the activity
 * found from the context.
 */
package com.cybemex.dione

import com.cybemex.dione.MdnCopier.openSupportChat

import android.content.Context
import com.cybemex.dione.common.Helper

class LaunchFiveGMdnLambda(private val viewModel: SpeedTestViewModel,
                           private val context: Context
) : () -> Unit {
    override fun invoke() {

        openSupportChat(viewModel.extraParameters["fivegMdn"].toString(), Helper.findActivity(context))
    }
}
