/*
 * Each call returns the fixed save-failure message after passing it through w_2.j.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

object SaveErrorMessageLambda : () -> Any? {
    override fun invoke(): Any? = w_2.j("There was an error saving your changes. Please try again.")
}
