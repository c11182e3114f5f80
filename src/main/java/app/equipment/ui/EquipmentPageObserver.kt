/*
 * Receives observed values for the router equipment page and routes each one by pathKey, casting
 * it to the type that key expects. Keys 1 and 4 hand their event to consumeWith with an
 * EquipmentPageAction built for keys 2 and 1. The list keys pass the list to withBinding inside a
 * FragmentActionLambda.
 */
package app.equipment.ui

import androidx.lifecycle.Observer
import app.altaza.callbacks.FragmentActionLambda
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceUpdateResponseBody
import com.pelvatix.vz_crsp_sdk_lib.model.DeleteDeviceResponse
import androidx.navigation.fragment.findNavController

/**
 * Observers of the router equipment page, selected by [pathKey]:
 * - 0: leaves the page once the device was deleted.
 * - 1 and 4: forward event values to [EquipmentPageAction].
 * - 2 and other: show device lists through the binding.
 * - 3: applies an updated device location.
 */
class EquipmentPageObserver(
    private val fragment: RouterEquipmentPageFragment,
    private val pathKey: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (pathKey) {
            0 -> {
                val event = value as ConsumableEvent<DeleteDeviceResponse>
                // The page is left only for an unhandled event whose consumed value is non-null.
                // An event that is already handled or has a null value keeps the page open.
                if (!event.handled && event.consume() != null) {
                    fragment.findNavController().popBackStack()
                }
            }
            1 -> {
                val event = value as ConsumableEvent<String>
                event.consumeWith(EquipmentPageAction(fragment, 2))
            }
            2 -> {
                // Key 2 accepts any List, while the else branch requires an ArrayList. The two
                // differ only in the code given to FragmentActionLambda.
                val list = value as List<*>
                fragment.withBinding(FragmentActionLambda(26, fragment, list))
            }
            3 -> {
                val event = value as ConsumableEvent<DeviceUpdateResponseBody>
                if (!event.handled) {
                    val body = event.consume()
                    // Progress is hidden for every unhandled event, even when the body is null.
                    fragment.hideProgress()
                    val viewModel = fragment.routerEquipmentViewModel
                    // When the body or its location name is null, the view model stores an empty
                    // string, but the adapter's details receive the raw value, which may be null.
                    viewModel.deviceLocation = body?.locationName ?: ""
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.deviceDetails?.locationName = body?.locationName
                    }
                    adapter?.refresh()
                }
            }
            4 -> {
                val event = value as ConsumableEvent<Pair<Boolean?, String?>>
                event.consumeWith(EquipmentPageAction(fragment, 1))
            }
            else -> {
                val list = value as ArrayList<*>
                fragment.withBinding(FragmentActionLambda(25, fragment, list))
            }
        }
    }
}
