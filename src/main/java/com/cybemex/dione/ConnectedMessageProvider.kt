/*
 * Returns, on each call, the result of w_2.j applied to a fixed connection-success message.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object ConnectedMessageProvider : Function0<Any> {
    override fun invoke(): Any = w_2.j(
        "You can now connect any devices or edit the network details again."
    )
}
