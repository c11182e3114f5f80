package com.cybemex.dione

import com.cybemex.dione.MdnCopier.openSupportChat

import android.content.Context
import com.cybemex.dione.common.Helper

class FivegMdnAction(
    val model: SpeedTestViewModel,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        val fivegMdn = model.extraParameters["fivegMdn"].toString()
        openSupportChat(fivegMdn, Helper.findActivity(context))
    }
}
