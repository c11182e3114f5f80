/*
 * On each call, reads the State's current string and returns whatever w_2.j gives for it.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2
import androidx.compose.runtime.State as i3_2
import kotlin.jvm.functions.Function0

class TextValueSupplier(
    private val textState: i3_2<String>
) : Function0<Any?> {
    override fun invoke(): Any? = w_2.j(textState.value)
}
