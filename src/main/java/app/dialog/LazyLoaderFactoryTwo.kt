package app.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras of the view model owner [owner] gives (its defaults, or none when it has
 * no defaults). [kind] is the caller's index of this producer.
 */
class LazyLoaderFactoryTwo(val owner: Lazy<*>, val kind: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
