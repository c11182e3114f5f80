/*
 * Supplies CreationExtras for view model creation from a lazily resolved owner, reading its value
 * only when invoked.
 */
package app.parentalcontrols.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

// Kinds 0, 1, 5 and 6 read the extras of a back stack entry, the rest of a store owner
class ViewModelExtrasLambda(
    val lazyOwner: Lazy<*>,
    private val kind: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return when (kind) {
            // These kinds need a NavBackStackEntry or the cast throws; other kinds fall back to
            // CreationExtras.Empty when the owner has no default factory.
            0, 1, 5, 6 -> (lazyOwner.value as NavBackStackEntry).defaultViewModelCreationExtras
            else -> when (val owner = lazyOwner.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelCreationExtras

                }
                else -> CreationExtras.Empty
            }
        }
    }
}
