/*
 * Returns a ViewModelStore or CreationExtras taken from a lazily resolved owner, with kind
 * choosing which one and how viewModel.value is cast; reading value forces the lazy on first use.
 */
package app.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import state.ContentState
import viewmodel.CreationExtras

class ViewModelOwnerLambda(val viewModel: Lazy<*>, val kind: Int): Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            // Any kind not listed here, including unknown ones, yields a store.
            4, 6, 8, 15 -> creationExtras()
            else -> viewModelStore()
        }
    }

    fun viewModelStore() : ViewModelStore {
        return when (kind) {
            3, 5, 7, 14 -> {
                val p0 = viewModel.value as ContentState
                p0.viewModelStore
            }
            else -> {
                val p0 = viewModel.value as ViewModelStoreOwner
                p0.viewModelStore
            }
        }
    }

    fun creationExtras() : CreationExtras {
        val p0 = viewModel.value as ContentState
        return p0.defaultViewModelCreationExtras
    }
}
