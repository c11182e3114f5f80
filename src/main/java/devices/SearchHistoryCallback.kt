package devices

import android.view.View
import app.binding.DevicesSearchBinding
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment

/**
 * Kind 0: the devices search screen's recent searches (a ConsumableEvent of the list) fill the
 * history list; the heading, the clear link and the list show only while there is history.
 */
class SearchHistoryCallback(
    val binding: DevicesSearchBinding,
    val fragment: DevicesSearchFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val history = (value as ConsumableEvent<*>?)?.consume() as List<*>? ?: return
        val items = history.map { it.toString() }
        fragment.deviceSearchAdapter.items = items
        fragment.deviceSearchAdapter.notifyDataSetChanged()
        val visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.tvDeviceGroupsTitle.visibility = visibility
        binding.clearText.visibility = visibility
        binding.searchList.visibility = visibility
    }
}
