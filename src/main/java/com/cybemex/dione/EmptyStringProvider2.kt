package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

// Lambda: initial value built from an empty string
private class EmptyStringProvider2 : Function0<Any?> {
    override fun invoke(): Any? = w_2.j("")
}
