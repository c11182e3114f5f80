package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/** f: the coroutine scope of a view model (cancelled when it is cleared); c: a saved-state handle made from creation extras. */
object f1_2 {
    @JvmStatic
    fun f(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun c(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
