/*
 * Compares list items for DiffUtil across several list kinds, chosen by the integer given at
 * construction, so one callback class serves many adapters. Identity is checked by full equality
 * or by a detail object, and contents by a narrower field such as a state, a network type, a MAC
 * or a tab type. Every item is cast to that type's model class, so an adapter must submit only the
 * kind its type names, or the cast throws.
 */
package app.discovery

import androidx.recyclerview.widget.DiffUtil
import app.altaza.Condition
import app.usage.model.DataUsageTab
import app.wifi.NetworkTab
import app.wifi.ShareWifiTab
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails

/**
 * Type defaults to 0 for equipment; 1 to 5 select conditions, network tabs, share-Wi-Fi tabs,
 * parental-control lists and parental-control devices, and any other value falls through to data
 * usage tabs.
 */
class ItemDiffCallback(val type: Int = 0) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any):Boolean {
        return when (type) {
            0 -> {
                val old: EquipmentInfo = oldItem as EquipmentInfo
                val new: EquipmentInfo = newItem as EquipmentInfo
                // A router and an extender never count as the same item, even if their details
                // match, so a change of kind makes DiffUtil remove the row and insert a new one.
                when {
                    old is EquipmentInfo.Router && new is EquipmentInfo.Router -> {
                        old.routerDetails == new.routerDetails
                    }
                    old is EquipmentInfo.Extender && new is EquipmentInfo.Extender -> {
                        old.deviceDetails == new.deviceDetails
                    }
                    else -> false
                }
            }
            1 -> {
                val old: Condition = oldItem as Condition
                val new : Condition = newItem as Condition
                old == new
            }
            2 -> {
                val old = oldItem as NetworkTab
                val new = newItem as NetworkTab
                old == new
            }
            3 -> {
                val old = oldItem as ShareWifiTab
                val new = newItem as ShareWifiTab
                old == new
            }
            4 -> {
                val old = oldItem as ParentalControlListWithDeviceDetails
                val new = newItem as ParentalControlListWithDeviceDetails
                old == new
            }
            5 -> {
                val old = oldItem as ParentalControlDevice
                val new = newItem as ParentalControlDevice
                old == new
            }

            else -> {
                val old = oldItem as DataUsageTab
                val new = newItem as DataUsageTab
                old == new
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any):Boolean {
        return when (type) {
            0 -> {
                val old: EquipmentInfo = oldItem as EquipmentInfo
                val new : EquipmentInfo = newItem as EquipmentInfo
                // DiffUtil calls this only after areItemsTheSame returned true; routers are
                // compared by their content state and extenders by their content info.
                when {
                    old is EquipmentInfo.Router && new is EquipmentInfo.Router -> {
                        old.routerDetails.contentState == new.routerDetails.contentState
                    }
                    old is EquipmentInfo.Extender && new is EquipmentInfo.Extender -> {
                        old.deviceDetails.contentInfo == new.deviceDetails.contentInfo
                    }
                    else -> false
                }
            }
            1 -> {
                val old = oldItem as Condition
                val new = newItem as Condition
                // Two conditions have the same contents when they share a runtime class, for
                // example two instances of one Condition subclass match even if their data differ.
                old.javaClass == new.javaClass
            }
            2 -> {
                val old = oldItem as NetworkTab
                val new = newItem as NetworkTab
                old.networkType == new.networkType
            }
            3 -> {
                val old = oldItem as ShareWifiTab
                val new = newItem as ShareWifiTab
                old.networkType == new.networkType
            }
            4 -> {
                val old = oldItem as ParentalControlListWithDeviceDetails
                val new = newItem as ParentalControlListWithDeviceDetails
                old == new
            }
            5 -> {
                val old = oldItem as ParentalControlDevice
                val new = newItem as ParentalControlDevice
                // Parental-control devices compare by MAC address alone.
                old.mac == new.mac
            }
            else -> {
                val old = oldItem as DataUsageTab
                val new = newItem as DataUsageTab
                old.tabType == new.tabType
            }
        }
    }


}
