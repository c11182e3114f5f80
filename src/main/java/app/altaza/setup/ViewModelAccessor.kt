package app.altaza.setup

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Reads from the owner [ownerLazy] gives, for a view model scoped to it: kind 15 its view model
 * store, any other kind its default creation extras.
 */
class ViewModelAccessor<T>(val ownerLazy: Lazy<Any?>, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        15 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        else -> (ownerLazy.value as NavBackStackEntry).defaultViewModelCreationExtras
    } as T
}
