/*
 * Supplies the save-failure message by returning whatever w_2.j makes of the fixed text.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

private object SaveErrorMessage2 : () -> Any? {
    override fun invoke(): Any? = w_2.j("There was an error saving your changes. Please try again.")
}
