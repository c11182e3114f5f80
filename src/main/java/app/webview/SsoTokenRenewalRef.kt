/*
 * Wraps the fragment as an event handler: each event is consumed with a LambdaDispatcher bound to
 * that fragment.
 */
package app.webview

import app.dashboard.init.LambdaDispatcher
import com.pelvatix.homeapp.common.utils.ConsumableEvent as Event
import com.pelvatix.homeapp.common.view.web.WebViewFragment

class SsoTokenRenewalRef(private val receiver: WebViewFragment) : (Event<*>) -> Unit {

    override fun invoke(event: Event<*>) {
        event.consumeWith(LambdaDispatcher(18, receiver))
    }
}
