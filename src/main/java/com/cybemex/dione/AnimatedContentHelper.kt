/*
 * Converts the number to an Int and rejects a null animated content scope or back-stack entry, so
 * a caller only gets the value when both arguments are present.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.internal.Intrinsics
import androidx.navigation.NavBackStackEntry as q_2

internal object AnimatedContentHelper {

    // Reads the changed flags and null-checks both arguments under the given names.
    fun validateComposableArgs(
        number: Number,
        scope: AnimatedContentScope?,
        scopeName: String,
        entry: q_2?,
        entryName: String
    ): Int {
        val intValue = number.toInt()
        // Each check throws with the supplied name as its label, so the return is never reached
        // with a null argument.
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(entry, entryName)
        return intValue
    }
}
