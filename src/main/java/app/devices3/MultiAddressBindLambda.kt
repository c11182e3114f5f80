/*
 * Serves two callbacks, chosen by type. Type 0 takes a ConsumableEvent and hands it to a type 1
 * instance through consumeWith. Type 1 posts the list to the recycler view through k_2 and calls
 * onAddressesLoaded when selection is disabled.
 */
package app.devices3

import app.binding.FrameListBinding
import com.dorrotro.android.client.utils.k_2
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListDialogFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent

class MultiAddressBindLambda(
	@JvmField val binding: FrameListBinding,
	@JvmField val fragment: MultiAddressListDialogFragment,
	@JvmField val type: Int
) :
	Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		return when (type) {
			0 -> {
				val consumableEvent = p1 as ConsumableEvent<*>
				consumableEvent.consumeWith(MultiAddressBindLambda(binding, fragment, 1))
				Unit
			}
			else -> {
				val list = p1 as List<*>
				// The update goes through post, so it runs later on the view's message queue,
				// while the check below runs at once.
				binding.recyclerView.post(k_2(1, fragment, list))
				if (!fragment.selectionEnabled) {
					fragment.onAddressesLoaded()
				}
				Unit
			}
		}
	}

}
