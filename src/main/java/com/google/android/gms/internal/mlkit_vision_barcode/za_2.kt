package com.google.android.gms.internal.mlkit_vision_barcode

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * The navigation controller of a view.
 */
object za_2 {
    /** The navigation controller that the view belongs to. */
    @JvmStatic
    fun a(view: View): NavController = Navigation.findNavController(view)
}
