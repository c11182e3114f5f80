/*
 * Supplies a SetupViewModel each time it is invoked. It passes j9_2.v four things: the
 * viewModelStore of whatever ownerProvider returns, the fragment's default creation extras, and a
 * value that n2_2.c derives from the fragment.
 */
package com.cybemex.dione

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2

class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: FragmentHostSupplier
) : () -> SetupViewModel {
    override fun invoke(): SetupViewModel {
        // If the supplier returns something that is not a ViewModelStoreOwner, this cast throws
        // ClassCastException.
        val owner = ownerProvider() as ViewModelStoreOwner
        val store = owner.viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val context = n2_2.c(fragment)
        return j9_2.v(SetupViewModel::class, store, extras, context)
    }
}
