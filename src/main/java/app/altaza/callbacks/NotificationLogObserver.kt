/*
 * LiveData observer that routes each value to the fragment's withBinding by mode. Mode 0 expects a
 * Boolean, 1 a NotificationStatusInfo, and 4 and the fallback a HALog. Mode 3 never reads the
 * value.
 */
package app.altaza.callbacks

import actions.ActionLambda
import androidx.lifecycle.Observer
import bindings.BindingLamba
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.model.HALog

class NotificationLogObserver(
    private val fragment: NotificationLogFragment,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            // Each cast throws ClassCastException when the emitted value has a different type.
            0 -> fragment.withBinding(BindingLamba(fragment, it as Boolean, 2))

            1 -> fragment.withBinding(ActionLambda(28,
                fragment, it as NotificationStatusInfo
            ))

            3 -> fragment.withBinding(BindLambda(fragment, 0))

            // LoggerBinding gets selector 1 only for mode 4. Mode 2 and every other unlisted mode
            // reach the fallback with selector 0.
            4 -> fragment.withBinding(LoggerBinding(fragment, it as HALog, 1))

            else -> fragment.withBinding(LoggerBinding(fragment, it as HALog, 0))
        }
    }
}
