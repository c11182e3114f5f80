/*
 * Supplies a BaseScreenRoute by passing its class, the owner's view model store, the fragment's
 * default creation extras and n2_2.c(fragment) to j9_2.v.
 */
package com.cybemex.dione

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2

public class FragmentViewModelProvider2(
    private val fragment: Fragment,
    private val storeProducer: FragmentProviderLambda
) : Function0<BaseScreenRoute> {

    /**
     * storeProducer runs on each call, and its result must be a ViewModelStoreOwner or the cast
     * throws.
     */
    override operator fun invoke(): BaseScreenRoute =
        j9_2.v(
            BaseScreenRoute::class,
            ((storeProducer() as ViewModelStoreOwner).viewModelStore),
            fragment.defaultViewModelCreationExtras,
            n2_2.c(fragment)
        )
}
