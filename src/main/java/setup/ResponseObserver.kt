package setup

import androidx.lifecycle.Observer
import com.pelvatix.homeapp.common.view.BaseFragment

/**
 * Observes an answer a setup screen waits for behind its progress overlay: once it arrives the
 * overlay goes away. [kind] tells the screens' observers apart (1: the room screen's heartbeat).
 */
class ResponseObserver(val kind: Int, val fragment: BaseFragment<*>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.hideProgress()
    }
}
