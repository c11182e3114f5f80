package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.holder.f_2

/**
 * Shared helpers: the view model factory of injected fragments.
 */
object fa_2 {

    /**
     * The factory that makes the fragment's injected view models (the component of its
     * activity), falling back to [delegate].
     */
    @JvmStatic
    fun h(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        f_2.h(fragment.requireActivity(), delegate)
}
