/*
 * Produces a ViewModelProvider.Factory on demand, and the kind set at construction picks how.
 * Kinds 0, 1, 2, 8, 9 and 17 treat the lazy owner as a NavBackStackEntry and pass its default
 * factory, with the fragment's activity, to a helper. Other kinds use the owner's default factory
 * when it has one, otherwise the fragment's.
 */
package app.devices2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry as q_2
import app.holder.f_2
import kotlin.Lazy

class ViewModelFactoryLambda(
    val fragment: Fragment,
    val ownerLazy: Lazy<Any?>,
    val kind: Int,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return when (kind) {
            0, 1, 2, 8, 9, 17 -> {
                // Reading value initializes the lazy, and the cast throws ClassCastException if
                // the owner is not a NavBackStackEntry.
                val args = ownerLazy.value as q_2
                f_2.h(fragment.requireActivity(), args.defaultViewModelProviderFactory)
            }
            else -> {
                // Prefer the owner's default factory, falling back to the fragment's.
                val owner = ownerLazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
