package app.home.adapter

import android.view.View

/** Click actions that carry one message; kind 10 announces the message for accessibility services. */
class MessageClickDispatcher(val kind: Int, val message: String) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            10 -> view.announceForAccessibility(message)
            else -> throw IllegalStateException("kind not known: $kind")
        }
    }
}
