/*
 * Runs one of two actions on the assign devices screen, chosen by the action code given at
 * construction. Action 0 reports a rating action, marks parental controls as enabled on the router
 * view model and leaves the parental controls flow. Any other action expects the screen binding as
 * its argument. It fills that binding from three view model lists: history devices, enrolled
 * devices shown as unassigned, and pending devices counted as group members. It then sets counts,
 * the group name and the avatar, and picks one visibility layout from which of those lists are
 * empty.
 */
package app.parentalcontrols.ui

import android.view.View
import app.binding.AssignDevicesBinding
import app.rating.RatingActionReporter
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.PcgRandom
import app.reflect.RandomSource
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment
import com.pelvatix.vz_common_mw_lib.rating.RatingActions
import java.lang.reflect.InvocationTargetException
import androidx.navigation.fragment.findNavController

/**
 * Action 0 reports the created parental profile and leaves the flow;
 * other actions bind the current device state to the given binding.
 */
class AssignDevicesStateHandler(
	val fragment: AssignDevicesFragment,
	val action: Int
) : Function1<Any?, Unit> {

	override fun invoke(param: Any?) {
		when (action) {

			0 -> {
				RatingActionReporter.sendRatingAction(RatingActions.CREATE_PARENTAL_PROFILE)

				fragment.routerViewModel.apply {
					// The flag is set on the shared router view model before navigating, so it is
					// already in place when the flow is popped.
					parentalContorlsEnabled = ConsumableEvent(true)
				}

				// Passing true as the inclusive flag also removes the nav_parental_controls
				// destination itself, not only the screens above it.
				fragment.findNavController().popBackStack(R.id.nav_parental_controls, true)
			}

			else -> {
				// Any argument other than the binding makes this cast throw.
				val binding = param as AssignDevicesBinding

				val devices = fragment.viewModel.historyDevices.value
				val unAssignedDevices = fragment.viewModel.enrolledDevices.value
				val members = fragment.viewModel.pendingDevices.value

				// Both branches below replace this text, so a null list only shows the string
				// "null" until then.
				binding.unAssignedDeviceCount.text = unAssignedDevices?.size.toString()
				binding.groupNameLabel.text = CommonUtils.capitalizeFirstChar(fragment.viewModel.groupName)
				binding.avatarImageView.text = CommonUtils.capitalizeFirstChar(fragment.viewModel.groupName)
				CommonUtils.applyGroupAvatarStyle(binding.avatarImageView, fragment.viewModel.defaultColor, CommonUtils.dipToPx(2, binding.root.context))
				// Both the plural form and the shown number come from the pending list size, using
				// 0 when the list is null.
				binding.groupNameCount.text = fragment.resources.getQuantityString(R.plurals.devices_count_label, members?.size ?: 0, members?.size ?: 0)

				// At position 16 or above, the unassigned list is expanded and the count label
				// shows the maximum-devices text. Below 16, it shows the plural count instead, for
				// example 3 enrolled devices formatted with devices_count_label.
				if (fragment.position >= 16) {
					val fragmentContext = fragment.requireContext()
					// The class name is decoded at run time. The method found on it takes one int
					// and is invoked on the fragment context with the maximum-devices string
					// resource id.
					val contextClass = Class.forName(CodecUtil.decode("", (PcgRandom.key() xor 0x214c).toShort()))
					val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
					val arguments = arrayOf<Any?>(R.string.maximum_number_device_count_dec_text)

					// Decodes the obfuscated method name
					val nameKey = (RandomSource.key() xor 0xb7a).toShort()
					val nameOffset = (RandomSource.key() xor 0x61ac).toShort()
					val nameCodes = IntArray("".length)
					val nameCursor = CharCursor("")
					var nameLength = 0
					while (nameCursor.hasNext()) {
						val ch = nameCursor.next()
						val step = CodecStep.forChar(ch)
						// Each character is shifted back by the key plus its index and then
						// forward by the offset.
						nameCodes[nameLength] = step.fromValue(step.toValue(ch) - (nameKey + nameLength) + nameOffset)
						nameLength++
					}
					val method = contextClass.getMethod(String(nameCodes, 0, nameLength), *parameterTypes)
					// Unwrapping InvocationTargetException lets the exception thrown by the called
					// method itself reach the caller.
					val result = try {
						method.isAccessible = true
						method.invoke(fragmentContext, *arguments)
					} catch (e: InvocationTargetException) {
						throw e.cause!!
					}
					// A non-string result makes this cast throw, while a null result clears the
					// text.
					binding.unAssignedDeviceCount.text = result as String?

					fragment.unAssignedDevicesAdapter.isExpanded = true

					val maximumText = fragment.getString(R.string.maximum_number_device_count_dec_text)
					x0_2.x(false, maximumText, null, binding.unAssignedDeviceCount)
				} else {
					fragment.unAssignedDevicesAdapter.isExpanded = false
					binding.unAssignedDeviceCount.text = fragment.resources.getQuantityString(R.plurals.devices_count_label, unAssignedDevices?.size ?: 0, unAssignedDevices?.size ?: 0)
				}

				with(binding) {
					// The flags are tried in order, so the zero state takes priority over the
					// all-assigned state. The all-assigned state additionally needs a non-empty
					// history list.
					val showZeroState = (devices == null || devices.isEmpty()) &&
										(unAssignedDevices == null || unAssignedDevices.isEmpty()) &&
										(members == null || members.isEmpty())

					val showAllAssignedState = (unAssignedDevices == null || unAssignedDevices.isEmpty()) &&
											   (members == null || members.isEmpty()) &&
											   (devices != null && devices.isNotEmpty())

					val hasUnAssignedDevices = unAssignedDevices != null && unAssignedDevices.isNotEmpty()
					val hasMembers = members != null && members.isNotEmpty()

					// Branches run top to bottom: no devices at all, then only history devices,
					// then both unassigned and pending, then only unassigned. The last case covers
					// pending devices with no unassigned ones.
					when {
						showZeroState -> {
							assignDevicesHeading.text = fragment.getString(R.string.no_devices_text)
							ea_2.z(unAssignConstrain)
							ea_2.z(assignConstrain)
							groupNameLabel.text = fragment.getString(R.string.add_device_info_text)
							assignedDevicesRecyclerView.visibility = View.GONE
							switchDeviceText.visibility = View.GONE
						}

						showAllAssignedState -> {
							ea_2.z(assignDevicesHeading)
							ea_2.T(allDeviceAssignedHeading)
							allDeviceAssignedHeading.text = fragment.getString(R.string.all_device_are_assigned_text)
							ea_2.z(unAssignConstrain)
							ea_2.z(assignConstrain)
							switchDeviceText.setTextAppearance(R.style.switch_device_group_text_style)
							assignedDevicesRecyclerView.visibility = View.VISIBLE
							switchDeviceText.visibility = View.GONE
						}

						// This is the only branch that makes the assign section visible.
						hasUnAssignedDevices && hasMembers -> {
							ea_2.T(assignDevicesHeading)
							ea_2.T(unAssignConstrain)
							ea_2.T(assignConstrain)
							ea_2.z(allDeviceAssignedHeading)
							assignDevicesHeading.text = fragment.getString(R.string.assign_device_heading, fragment.viewModel.groupName)
							ea_2.T(unAssignedDeviceLable)
							switchDeviceText.setTextAppearance(R.style.BodySmallBold)
						}

						hasUnAssignedDevices -> {
							ea_2.T(unAssignConstrain)
							ea_2.z(assignConstrain)
							ea_2.z(allDeviceAssignedHeading)
							ea_2.T(assignDevicesHeading)
							switchDeviceText.setTextAppearance(R.style.BodySmallBold)
						}

						else -> {
							// This branch is reached with pending devices and no unassigned ones.
							// assignConstrain is left untouched, so it keeps whatever state an
							// earlier binding gave it.
							ea_2.z(unAssignConstrain)
							ea_2.z(allDeviceAssignedHeading)
							ea_2.T(assignDevicesHeading)
							switchDeviceText.setTextAppearance(R.style.BodySmallBold)
							assignedDevicesRecyclerView.visibility = View.GONE
							switchDeviceText.visibility = View.VISIBLE
						}
					}
				}
			}
		}
	}
}
