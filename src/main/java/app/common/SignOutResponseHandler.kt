package app.common

import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.homeapp.common.utils.ConsumableEvent as Event

class SignOutResponseHandler(private val receiver: DashboardActivity) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val event = arg as Event<*>?
        // Handles the sign-out result only if it has not been consumed yet
        with(receiver) { event?.consume(DashboardActionHandler(this, 1)) }
    }
}
