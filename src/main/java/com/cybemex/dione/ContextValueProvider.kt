/*
 * Ignores the Context argument and returns the value fixed at construction.
 */
package com.cybemex.dione

import android.content.Context

class ContextValueProvider<T>(private val value: T): (Context) -> T {
    override fun invoke(context: Context): T {
        return value
    }
}
