package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

internal object EmptyStringProvider : Function0<Any?> {

    /**
     * Every call returns w_2.j applied to an empty string. No state is kept.
     */
    override fun invoke(): Any? {
        return w_2.j("")
    }
}
