package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/**
 * Navigation arguments.
 */
object s9_2 {
    /** The navigation argument [name], set up by [builder]. */
    @JvmStatic
    fun k(name: String, builder: (NavArgumentBuilder) -> Unit): NamedNavArgument = navArgument(name) { builder(this) }
}
