/*
 * Updates the add-or-remove devices screen from one of three observed lists, picked by `kind`.
 * Kind 0 takes the assigned devices: it sets the count texts and divider visibility, passes the
 * list to the assigned adapter, and stores the list size in `fragment.selectedCount`. Kind 1 takes
 * the unassigned devices and reads `selectedCount` to choose between the maximum-limit text and a
 * plain count label. Any other kind takes group lists and also reads `selectedCount`. Kinds 1 and
 * other therefore see whatever value kind 0 last stored on the fragment.
 */
package app.parentalcontrols.ui

import android.text.Html
import android.view.View
import app.binding.AddOrRemoveBinding
import app.devices.binding.RemoveGroupAdapter
import app.reflect.CharCursor
import bootstrap.ClassNameKeyProvider
import app.reflect.CodecStep
import bootstrap.DeviceNameKeyProvider
import bootstrap.KeyTable
import bootstrap.MethodNameKeyProvider
import bootstrap.StringDecoder
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import java.lang.reflect.InvocationTargetException

/**
 * `kind` 0 and 1 select the device branches, and any other value selects the group branch, so `p1`
 * must hold the list type that branch casts to.
 */
class AddOrRemoveUpdater(
    val binding: AddOrRemoveBinding,
    val fragment: AddOrRemoveFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val devices = p1 as List<ParentalControlDevice>
                // The list size both picks the plural form and fills its format argument, and
                // `Html.fromHtml` with flag 0 renders any markup in the resource.
                binding.countText.text = Html.fromHtml(fragment.resources
                        .getQuantityString(R.plurals.devices_count, devices.size, devices.size), 0)
                // A device without a name matches as well as one whose name equals the decoded text
                val parentalControlDevice = devices.find {
                    val name = it.name
                    if (name == null) {
                        true
                    } else {
                        // The key comes from the provider value XORed with a constant and is
                        // truncated to a `Short` before it is used in the loop below.
                        val key = (DeviceNameKeyProvider.key() xor 0x4d29).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.forChar(ch)
                            // Each character is shifted down by three times the key plus its
                            // position, so with key 5 the character at position 2 is shifted by
                            // 17.
                            codes[index] = step.fromValue(step.toValue(ch) - (key + key + key + index))
                            index++
                        }
                        // Only the first `index` codes are used to build the string that is
                        // compared with the device name.
                        name == String(codes, 0, index)
                    }
                }
                // When a device matches or the list is empty, the dividers are hidden and the
                // assigned adapter is not given the new list, so it keeps its previous contents.
                if (parentalControlDevice != null || devices.isEmpty()) {
                    binding.dividerTwo.visibility = View.GONE
                    binding.dividerOne.visibility = View.GONE
                } else {
                    binding.dividerTwo.visibility = View.VISIBLE
                    binding.dividerOne.visibility = View.VISIBLE
                    (fragment.assignedDevicesAdapter as RemoveGroupAdapter?)?.submitList(devices)
                }
                binding.countLabel.text =
                    fragment.getString(R.string.device_count_text, devices.size)
                // This stored size is read by the kind 1 and group branches.
                fragment.selectedCount = devices.size
                return Unit
            }
            1 -> {
                val devices = p1 as List<ParentalControlDevice>
                // An empty list hides both the root layout and the footer divider.
                binding.rootLayout.visibility =
                    if (devices.isNotEmpty()) View.VISIBLE else View.GONE
                binding.footerDivider.visibility =
                    if (devices.isNotEmpty()) View.VISIBLE else View.GONE
                val selectedCount = fragment.selectedCount
                binding.maxCountText.apply {
                    // The limit is 16: a count of 16 or more shows the maximum text and expands
                    // the unassigned list, while 15 shows the plural label and collapses it.
                    if (selectedCount >= 16) {
                        val fragmentContext = fragment.requireContext()
                        // The text is read through a method looked up by reflection
                        val contextClass = Class.forName(StringDecoder.decode("",
                            (ClassNameKeyProvider.key() xor 0x3568).toShort(),
                            (ClassNameKeyProvider.key() xor 0x47c0).toShort()))
                        val base = (MethodNameKeyProvider.key() xor 0x4f36).toShort()
                        val factor = (MethodNameKeyProvider.key() xor 0x2acb).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.forChar(ch)
                            // Each character is shifted down by a key table entry XORed with
                            // `index * factor + base`, and the table index wraps with the modulo.
                            codes[index] = step.fromValue(step.toValue(ch) -
                                (KeyTable.keys[index % KeyTable.keys.size] xor (index * factor + base)))
                            index++
                        }
                        // The lookup asks for a public method that takes one primitive `int`.
                        val method = contextClass.getMethod(String(codes, 0, index),
                            Int::class.javaPrimitiveType)
                        val result = try {
                            method.isAccessible = true
                            // The method is called on the fragment's context with the
                            // maximum-count string resource id.
                            method.invoke(fragmentContext, R.string.maximum_number_device_count_dec_text)
                        } catch (e: InvocationTargetException) {
                            // Unwrapping the exception lets the caller see the exception the
                            // method itself threw, and `!!` throws `NullPointerException` when
                            // there is no cause.
                            throw e.cause!!
                        }
                        // A return value that is not a `String` or null makes this cast throw.
                        text = result as String?
                        fragment.unAssignedDevicesAdapter.isExpanded = true
                        // The same resource is read again through `getString` and passed to
                        // `x0_2.x` together with this view.
                        val message = fragment.getString(R.string.maximum_number_device_count_dec_text)
                        x0_2.x(false, message, null, this)
                    } else {
                        fragment.unAssignedDevicesAdapter.isExpanded = false
                        text = fragment.resources
                            .getQuantityString(R.plurals.devices_count_label,
                                devices.size,
                                devices.size)
                    }
                }
                // `notifyDataSetChanged` makes every row rebind, whatever `submitList` changed.
                fragment.unAssignedDevicesAdapter.submitList(devices)
                fragment.unAssignedDevicesAdapter.notifyDataSetChanged()
                return Unit
            }
            else -> {
                val groups = p1 as List<ParentalControlListWithDeviceDetails>
                // A group counts unless its device list is known to be empty
                val otherGroupDevice = groups.find {
                    // A group whose `devices` is null still matches, so for the groups [empty,
                    // null] the second one is found and the header is shown.
                    it.devices?.isEmpty() != true
                }
                val visible = otherGroupDevice != null
                binding.headerView.visibility = if (visible) View.VISIBLE else View.GONE
                binding.footerView.visibility = if (visible) View.VISIBLE else View.GONE
                // This field receives the assigned count that kind 0 stored.
                fragment.otherGroupDevicesAdapter.screenSizeDp = fragment.selectedCount
                fragment.otherGroupDevicesAdapter.submitList(groups)
                fragment.otherGroupDevicesAdapter.notifyDataSetChanged()
                return Unit
            }
        }
    }
}
