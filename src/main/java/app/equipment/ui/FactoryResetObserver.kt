/*
 * Routes LiveData updates on the factory reset screen by kind. Kind 0 passes a non-null event to
 * the binding through a FragmentActionLambda. Any other kind consumes a reset result with the
 * kind-0 callback, and a null event is ignored.
 */
package app.equipment.ui

import androidx.lifecycle.Observer
import app.equipment.router.RouterResetResult
import app.altaza.callbacks.FragmentActionLambda
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment

class FactoryResetObserver(
    val fragment: FactoryResetRouterFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(kind) {
            0 -> fragment.withBinding(FragmentActionLambda(20, it as ConsumableEvent<*>, fragment))
            else -> (it as ConsumableEvent<RouterResetResult>?)?.consumeWith(FactoryResetRouterCallback(fragment, 0))
        }
    }
}
