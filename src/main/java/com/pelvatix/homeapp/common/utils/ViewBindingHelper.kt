package com.pelvatix.homeapp.common.utils

import androidx.viewbinding.ViewBinding

/** Holds the view binding of a screen while its view exists. */
class ViewBindingHelper {
    var binding: ViewBinding? = null
        private set

    fun attach(viewBinding: ViewBinding) {
        binding = viewBinding
    }

    /** Drops the binding when the view is destroyed. */
    fun clear() {
        binding = null
    }
}
