/*
 * Serves two callbacks, chosen by type. Type 0 inflates the address list layout and wraps it in a
 * FrameListBinding. Any other type reacts to an event: once a device has been selected, it ends a
 * live chat when the event content is a StubFragment, then pops the back stack.
 */
package app.devices3

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameListBinding
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListDialogFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import app.home.HomeActivity
import app.livechat.EndChatJob
import app.livechat.LiveChatAgent
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController

class MultiAddressDialogLambda(
	@JvmField val fragment: MultiAddressListDialogFragment,
	@JvmField val type: Int
) :
	Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		return when (type) {
			0 -> {
				// With a null parent and attach false, the inflated root is returned detached.
				val view = fragment.layoutInflater
					.inflate(R.layout.fragment_multi_service_address_list_dialog, null, false)
				val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.addressRecyclerview)
				// A missing recycler view fails at once with NullPointerException, and the message
				// names the resource id.
				if (recyclerView == null) {
					val resourceName = view.resources.getResourceName(R.id.addressRecyclerview)
					throw NullPointerException("Missing required view with ID: " + resourceName)
				}
				// A layout root that is not a FrameLayout throws ClassCastException here.
				val layout = view as FrameLayout
				FrameListBinding(layout, recyclerView)
			}
			else -> {
				val consumableEvent = p1 as ConsumableEvent<*>
				// The event is ignored until isDeviceSelected is set, which
				// RoomDialogActions.onDeviceSelected does for type 0 hosts. The content is read
				// directly, without consumeWith.
				if (fragment.isDeviceSelected) {
					if (consumableEvent.content is StubFragment) {
						val activity = fragment.requireActivity()
						val homeActivity = activity as? HomeActivity
						homeActivity?.let {
							// EndChatJob is launched only when LiveChatAgent.scope is non-null,
							// but finishLiveChat runs whenever the activity is a HomeActivity.
							LiveChatAgent.scope?.let {
								it.launch { EndChatJob(false, null).invoke(this) }
							}
							homeActivity.finishLiveChat()
						}
					}
					// The back stack is popped for every event after selection, whether or not the
					// content is a StubFragment.
					fragment.findNavController().popBackStack()
				}
				Unit
			}
		}
	}
}
