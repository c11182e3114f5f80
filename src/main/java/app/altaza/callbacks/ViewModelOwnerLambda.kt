/*
 * Returns either the ViewModelStore or the default CreationExtras of an owner held in a Lazy, with
 * the index fixed at construction choosing which. Because lazy.value is read inside each call, the
 * owner is created on first use rather than when this object is built. invoke routes indexes 2, 5,
 * 13 and 16 to getCreationExtras and every other index, negatives and values above 28 included, to
 * getViewModelStore. Each getter switches on the index again, yet all of its branches read the
 * same property and differ only in the type the owner is cast to.
 */
package app.altaza.callbacks

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment as ScopedViewModelOwner

/**
 * Resolves the view model store or the default creation extras of a lazily created owner,
 * selected by [index].
 */
class ViewModelOwnerLambda(val lazy: Lazy<*>, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is typed Any, so callers cast it back to ViewModelStore or CreationExtras to
     * match the index they built with; for example, index 5 yields extras and index 6 yields a
     * store.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> getViewModelStore()
            1 -> getViewModelStore()
            2 -> getCreationExtras()
            3 -> getViewModelStore()
            4 -> getViewModelStore()
            5 -> getCreationExtras()
            6 -> getViewModelStore()
            7 -> getViewModelStore()
            8 -> getViewModelStore()
            9 -> getViewModelStore()
            10 -> getViewModelStore()
            11 -> getViewModelStore()
            12 -> getViewModelStore()
            13 -> getCreationExtras()
            14 -> getViewModelStore()
            15 -> getViewModelStore()
            16 -> getCreationExtras()
            17 -> getViewModelStore()
            18 -> getViewModelStore()
            19 -> getViewModelStore()
            20 -> getViewModelStore()
            21 -> getCreationExtras()
            22 -> getViewModelStore()
            23 -> getViewModelStore()
            24 -> getViewModelStore()
            25 -> getViewModelStore()
            26 -> getViewModelStore()
            27 -> getViewModelStore()
            28 -> getViewModelStore()
            else -> getViewModelStore()
        }

    /**
     * Indexes 1, 4, 12, 15 and 20 cast the owner to Fragment, imported as ScopedViewModelOwner,
     * and the rest cast it to ViewModelStoreOwner. Fragment implements that interface, so both
     * paths read the same viewModelStore. An owner of the wrong type throws ClassCastException,
     * and a Fragment not attached to a FragmentManager throws IllegalStateException.
     */
    fun getViewModelStore(): ViewModelStore =
        when (index) {
            // The cast of lazy to a Lazy of a given type is unchecked because of erasure; only the
            // cast of value checks the owner's type.
            0 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            1 -> ((lazy as Lazy<ScopedViewModelOwner>).value as ScopedViewModelOwner).viewModelStore
            3 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            4 -> ((lazy as Lazy<ScopedViewModelOwner>).value as ScopedViewModelOwner).viewModelStore
            6 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            7 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            8 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            9 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            10 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            11 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            12 -> ((lazy as Lazy<ScopedViewModelOwner>).value as ScopedViewModelOwner).viewModelStore
            14 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            15 -> ((lazy as Lazy<ScopedViewModelOwner>).value as ScopedViewModelOwner).viewModelStore
            17 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            18 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            19 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            20 -> ((lazy as Lazy<ScopedViewModelOwner>).value as ScopedViewModelOwner).viewModelStore
            22 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            23 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            24 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            25 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            26 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            27 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            28 -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
            else -> ((lazy as Lazy<ViewModelStoreOwner>).value as ViewModelStoreOwner).viewModelStore
        }

    /**
     * Every branch needs the owner to be a Fragment, so an owner that is only a
     * ViewModelStoreOwner fails here with ClassCastException. Any index gives the same result, not
     * only the four that invoke sends here.
     */
    fun getCreationExtras(): ViewModelCreationExtras =
        when (index) {
            2 -> (lazy.value as ScopedViewModelOwner).defaultViewModelCreationExtras
            5 -> (lazy.value as ScopedViewModelOwner).defaultViewModelCreationExtras
            13 -> (lazy.value as ScopedViewModelOwner).defaultViewModelCreationExtras
            16 -> (lazy.value as ScopedViewModelOwner).defaultViewModelCreationExtras
            else -> (lazy.value as ScopedViewModelOwner).defaultViewModelCreationExtras
        }
}
