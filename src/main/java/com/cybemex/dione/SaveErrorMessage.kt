package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

/**
 * Error message for save failures.
 */
object SaveErrorMessage : () -> Any {
    /**
     * The message is wrapped again on every invoke, and nothing is cached.
     */
    override fun invoke(): Any = w_2.j("There was an error saving your changes. Please try again.")
}
