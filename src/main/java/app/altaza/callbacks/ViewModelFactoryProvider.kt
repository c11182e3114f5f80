package app.altaza.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The factory of a view model kept by the owner [owner] gives: the owner's default factory, else
 * [fragment]'s. [kind] is the caller's index of this producer.
 */
class ViewModelFactoryProvider(
    val fragment: Fragment,
    val owner: Lazy<*>,
    val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
