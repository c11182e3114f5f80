package com.cybemex.dione

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2

internal class FragmentViewModelLazy(
    private val fragment: Fragment,
    private val storeProducer: () -> ViewModelStoreOwner
) : () -> SetupViewModel {

    // Resolves the view model from the store owner's store, using the fragment's creation extras and scope.
    override fun invoke(): SetupViewModel {
        // storeProducer is called on every invoke, so the store owner is looked up each time
        // rather than captured once when this object is created.
        val store = storeProducer().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = n2_2.c(fragment)
        return j9_2.v(SetupViewModel::class, store, extras, scope)
    }
}
