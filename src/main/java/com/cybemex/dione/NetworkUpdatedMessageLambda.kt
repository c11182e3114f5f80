package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

// Wraps the network updated message
object NetworkUpdatedMessageLambda : () -> Any {
    override fun invoke(): Any {
        return w_2.j("Your network details have been updated.")
    }
}
