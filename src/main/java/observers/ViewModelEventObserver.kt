package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.SpeedTestViewModel
import com.cybemex.dione.ViewModelLifecycleEffect

/**
 * The lifecycle observer the speed test page registers: every event of the owner goes to
 * ViewModelLifecycleEffect.onLifecycleEvent with the view model. [kind] is the index the shared
 * observer class was built with.
 */
class ViewModelEventObserver(
    private val viewModel: SpeedTestViewModel,
    @Suppress("unused") private val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        ViewModelLifecycleEffect.onLifecycleEvent(viewModel, source, event)
    }
}
