/*
 * Supplier that returns whatever w_2.j gives for the fixed network-updated message.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object NetworkUpdatedMessage : Function0<Any> {
    override fun invoke(): Any {
        return w_2.j(
            "Your network details have been updated."
        )
    }
}
