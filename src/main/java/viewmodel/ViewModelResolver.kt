package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Finds the view model of a key in [store], creating it with [factory] and [extras] when absent. */
class ViewModelResolver(
    store: ViewModelStore,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras,
) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun <T : ViewModel> resolve(key: String, modelClass: KClass<T>): T = provider.get(key, modelClass.java)
}
