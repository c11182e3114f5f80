package callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.di.hilt.InflaterContextWrapper

/**
 * Lifecycle observer whose work is chosen by [kind]; [target] is what it acts on. Kind 6 releases
 * the layout inflaters of a fragment's context wrapper when the fragment is destroyed, so the
 * wrapper keeps no views alive.
 */
class LifecycleCallback(val kind: Int, val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            val wrapper = target as InflaterContextWrapper
            wrapper.inflater = null
            wrapper.cloneInflater = null
        }
    }
}
