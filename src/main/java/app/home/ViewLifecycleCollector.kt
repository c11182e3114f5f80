/*
 * Collects a flow into a callback only while the fragment's view is at least STARTED.
 * repeatOnLifecycle cancels collection when the view stops, starts a fresh collector on each
 * restart, and returns once the view lifecycle is destroyed.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelvatix.homeapp.common.view.BaseFragment
import kotlinx.coroutines.flow.Flow as h_2

class ViewLifecycleCollector(
    private val fragment: BaseFragment<*>,
    private val flowSource: h_2<Any?>,
    private val onCollect: (Any?) -> Unit
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = { FlowCollector(flowSource, onCollect).collectFlow() }
        )
    }
}
