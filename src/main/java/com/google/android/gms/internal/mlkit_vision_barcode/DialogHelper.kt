package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The navigation controller that opens dialogs from a fragment.
 */
object DialogHelper {
    /** The navigation controller that the fragment belongs to. */
    @JvmStatic
    fun forFragment(fragment: Fragment): NavController = fragment.findNavController()
}
