/*
 * Type 0 unwraps a ConsumableEvent into a type 1 instance; type 1 submits the list of name and
 * device pairs to the fragment's adapter, and the list is dropped if the adapter is null.
 */
package app.devices3

import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SUDevice

class MultiAddressListLambda(@JvmField val fragment: MultiAddressListFragment, @JvmField val type: Int) :
	Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any {
		return when (type) {
			0 -> {
				val consumableEvent = p1 as ConsumableEvent<*>
				consumableEvent.consumeWith(MultiAddressListLambda(fragment, 1))
				Unit
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val list = p1 as List<Pair<String?, SUDevice>>
				fragment.adapter?.submitList(list)
				Unit
			}
		}
	}

}
