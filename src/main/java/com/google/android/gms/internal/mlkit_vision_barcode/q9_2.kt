@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * The changed flags a composable hands on when it is called again from its recompose scope.
 */
object q9_2 {
    @JvmStatic
    fun a(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
