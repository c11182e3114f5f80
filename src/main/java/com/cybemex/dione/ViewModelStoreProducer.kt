package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2

/**
 * Resolves [AntennaViewModel] from the store of the produced owner, using the fragment's
 * default creation extras and its scope.
 */
internal class ViewModelStoreProducer(
    private val fragment: androidx.fragment.app.Fragment,
    private val storeProducer: () -> androidx.lifecycle.ViewModelStoreOwner
) {
    operator fun invoke(): AntennaViewModel {
        // storeProducer is called again on every invocation, so the store follows whatever owner
        // it returns then. Extras and scope always come from fragment.
        val viewModelStore = storeProducer().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = n2_2.c(fragment)
        return j9_2.v(AntennaViewModel::class, viewModelStore, extras, scope)
    }
}
