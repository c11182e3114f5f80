/*
 * Builds an object through j9_2.v for the SpeedTestViewModel class. The store comes from the
 * producer's result and the creation extras come from the fragment. The producer runs on every
 * call, and its result must be a ViewModelStoreOwner or the cast throws ClassCastException.
 */
package com.cybemex.dione

import androidx.fragment.app.Fragment as h0_2
import androidx.lifecycle.ViewModelStoreOwner as t1_2
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2

class ViewModelProviderLambda(
    private val fragment: h0_2,
    private val viewModelProducer: FragmentProvider
) : Function0<Any> {
    override fun invoke(): Any {
        val storeProducer: t1_2 = viewModelProducer.invoke() as t1_2
        val viewModelStore = storeProducer.viewModelStore
        val defaultExtras = fragment.defaultViewModelCreationExtras
        val scope = n2_2.c(fragment)
        return j9_2.v(
            SpeedTestViewModel::class,
            viewModelStore,
            defaultExtras,
            scope
        )
    }
}
