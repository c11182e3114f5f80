/*
 * On each call, returns the result of w_2.j for a fixed network-updated message.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object NetworkUpdatedMessage2 : () -> Any? {
    override fun invoke() = w_2.j("Your network details have been updated.")
}
