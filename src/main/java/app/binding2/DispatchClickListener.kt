/*
 * Routes clicks from many screens to one handler chosen by the integer action, with target and
 * extra cast to the types that branch expects. The screens include notification settings, phone
 * verification, room and device lists, parental-control groups, router equipment and Wi-Fi views.
 * Most branches read view state from a binding and report an analytics event through the screen's
 * tracker. They then update views, call a fragment or adapter callback, navigate, or start
 * view-model work with CommonUtils.launchInLifecycle. Some branches build text by passing code
 * points through CodecStep with provider keys, or look up a class and method by name and invoke
 * them on a Context. Nothing is kept between clicks except the three constructor fields, and an
 * action whose target or extra has the wrong runtime type fails at the first cast.
 */
package app.binding2

import lorvolia.ConnectedDevicesLog
import android.content.res.Resources
import android.os.Build
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.compose.foundation.text.t0_2
import androidx.compose.ui.platform.t_2
import analytics.ScreenActionTracker
import app.awareness.ViewBindingFactory
import app.binding.ActivityBubbleViewBinding
import app.binding.ButtonListBinding
import app.binding.DeviceGroupCreateBinding
import app.binding.FactoryResetRouterBinding
import app.binding.AltaZaMainBinding
import app.binding.LedBrightnessBinding
import com.pelvatix.homeapp.databinding.PauseInternetBinding
import app.binding.RestartRouterBinding
import app.binding.RoomSelectionBinding
import app.binding.ScrollCardBinding
import app.binding.SensitivityLevelBinding
import app.binding.SettingsNotificationBinding
import app.binding.VerifyPhoneNumberBinding
import app.dashboard.util.CommonUtils as DashboardCommonUtils
import app.devices.BottomSheetGroupsAdapter
import app.devices.ConnectedDevicesAdapter
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment as DeviceDetailsHost
import app.devices.DeviceGroupCardsAdapter
import app.devices.ParentalControlGroupAdapter
import app.devices.UnassignedDevicesAdapter
import app.devices.binding.AddDeviceHeaderAdapter
import app.devices.binding.DeviceListAdapter
import app.devices.binding.OtherDeviceGroupAdapter
import app.devices.binding.RemoveGroupAdapter
import app.devices.rooms.DeviceViewHolder
import app.devices.rooms.RoomItemViewHolder
import app.devices.rooms.RoomSelectionAdapter
import app.devices.rooms.SectionViewHolder
import app.equipment.router.ledUpdateLambda
import logging.AppLogger
import app.notification.settings.ValidateMobileNumberAction
import app.parentalcontrol.DeviceGroupTitleModel
import app.parentalcontrol.ParentalControlBottomSheetListItemModel
import app.parentalcontrol2.createParentalControlWithPhoto
import app.parentalcontrol2.PauseInternetLambda
import app.parentalcontrol2.PauseStateLambda
import app.parentalcontrol2.unpauseInternetCoroutine
import app.parentalcontrols.ui.DeviceGroupCreateCallback
import app.parentalcontrols.ui.PauseInternetFragmentArgs
import app.support.adapter.SupportListAdapter
import app.wifi.ShareWifiTab
import app.wifi2.WifiDetailsPresenter
import app.wifi3.WifiNetworkView
import bootstrap.BlendDecoder
import app.reflect.CharCursor
import bootstrap.CharDecoder
import bootstrap.CipherTable
import app.reflect.CodecStep
import app.reflect.FlagRequestLambda
import bootstrap.KeyProvider
import bootstrap.LiteralDecoder
import bootstrap.MaskProvider
import bootstrap.MixDecoder
import bootstrap.NonceProvider
import bootstrap.OffsetProvider
import bootstrap.PadProvider
import bootstrap.PairDecoder
import bootstrap.RangeDecoder
import bootstrap.SaltProvider
import bootstrap.SeedProvider
import bootstrap.ShiftProvider
import bootstrap.SpanDecoder
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.VerifyPhoneNumberFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.SensitivityLevelFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.AssignDevicesBottomSheet
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.LedBrightnessFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RestartRouterFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSSetupFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SonImpactedDeviceFragment
import com.pelvatix.homeapp.parentalcontrols.adapter.RemoveDeviceType
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.PauseInternetFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.utils.LEDBrightnessStatusValues
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import androidx.appcompat.app.AppCompatDialog as ConfirmDialog
import java.lang.reflect.InvocationTargetException
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat as ColorHolder
import accessibility.ComposeExtensions

/**
 * Shared click listener: [action] selects which screen's handler runs, [target] and [extra]
 * are the objects that handler works on.
 */
class DispatchClickListener(
    @JvmField val action: Int, @JvmField val target: Any, @JvmField val extra: Any
) : View.OnClickListener {
    /**
     * logSuffix and announceSeparator are computed on every click, before the branch is chosen, so
     * branches that use neither still pay for them. logSuffix ends the log messages of actions 0
     * and 2, and announceSeparator joins the spoken strings of actions 14 and 20. Any action value
     * not matched by 0 to 28 falls to the else branch and is handled as the pause-internet button.
     */
    override fun onClick(view: View?) {
        // toShort keeps only the low 16 bits of the xor, so a wide constant such as 0xffffed5c
        // contributes only 0xed5c: a key whose low half is 0x0001 gives 0xed5d before it reaches
        // the decoder.
        val logSuffix = TextDecoder.decode("", (NonceProvider.key() xor 0xffffed5c.toInt()).toShort())
        val announceSeparator = PairDecoder.decode(
            "", (MaskProvider.key() xor 0x5e5).toShort(), (MaskProvider.key() xor 0x43b1).toShort()
        )
        // Each branch casts target and extra first, so a listener built with mismatched objects
        // throws before any view or analytics side effect happens.
        when (action) {
            // The notification switch was tapped. The click reports on or off, sends the status,
            // logs the state, and may call the disabled-notifications path.
            0 -> {
                val binding = target as SettingsNotificationBinding
                val fragment = extra as SettingsNotificationFragment
                // By the time onClick runs the switch has already toggled, so isChecked is the new
                // state, and the analytics value matches what the user now sees.
                if (binding.notificationSwitch.isChecked) {
                    (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.PushNotificationOn)
                } else {
                    (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.PushNotificationOff)
                }
                // The status is sent before checkBox is replaced, so sendNotificationStatus works
                // with whatever checkBox held before this click.
                fragment.sendNotificationStatus()
                fragment.checkBox = binding.notificationSwitch
                // The binding is read again through withBinding and may be null. In that case
                // isNotificationChecked is null, the log shows "null", and the check below is
                // skipped.
                val currentBinding = fragment.withBinding(ViewBindingFactory(29)) as SettingsNotificationBinding?
                val isNotificationChecked = currentBinding?.notificationSwitch?.isChecked
                val logger = fragment.logger
                val enabledCount = fragment.enabledCount
                // phoneNumberSelected is null when factory is null, and StringBuilder.append then
                // writes the text "null" into the log message.
                val phoneNumberSelected = fragment.factory?.isPhoneNumberSelected()
                val prefix = CipherTable.decode("", (NonceProvider.key() xor 0xffffa487.toInt()).toShort())
                // The log line is built in this order: prefix, switch state, a decoded separator,
                // enabledCount, the loop's text, phoneNumberSelected, then logSuffix.
                val builder = StringBuilder(prefix).append(isNotificationChecked)
                    .append(
                        LiteralDecoder.decodePair(
                            "", (SeedProvider.key() xor 0x39c9).toShort(), (SeedProvider.key() xor 0x6de4).toShort()
                        )
                    ).append(enabledCount)
                // The same key is applied three times to each code point below, so only its sum 3
                // * shift is used.
                val shift = (MaskProvider.key() xor 0x6b2a).toShort()
                // codes is sized to the source length, and index counts the entries actually
                // written, so the String built from codes with length index uses only filled
                // slots.
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.of(code)
                    // Each code point at position i becomes write(3 * shift + i + read(c)). For
                    // example, with shift 5 and read(c) 100 at i 2, the written value is 15 + 2 +
                    // 100 = 117.
                    codes[index] = step.write(shift + shift + shift + index + step.read(code))
                    index++
                }
                val message = builder.append(String(codes, 0, index)).append(phoneNumberSelected).append(logSuffix).toString()
                (logger as AppLogger).error(message)
                // The disabled path runs only when both values are false, not null. A missing
                // binding or a missing factory therefore skips it even if notifications look off.
                if (isNotificationChecked == false && fragment.factory?.isPhoneNumberSelected() == false) {
                    fragment.onNotificationsDisabled()
                }
            }
            // The dismiss control of the notification banner. The value 8 is View.GONE, so the
            // banner and the coordinator layout stop taking space instead of only becoming
            // invisible.
            1 -> {
                val banner = target as View
                val fragment = extra as SettingsNotificationFragment
                banner.setVisibility(8)
                fragment.coordinatorLayout.setVisibility(8)
            }
            // The verify button reports its click, logs the phone number with the view model's
            // tag, and starts validation of the code typed into the input.
            2 -> {
                val fragment = target as VerifyPhoneNumberFragment
                val binding = extra as VerifyPhoneNumberBinding
                (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.VerifyPhoneNumberButton)
                val viewModel = fragment.viewModel
                val phoneNumber = fragment.args.phoneNumber
                // The code is read once here as a String, so later edits to the input do not
                // change the value being validated.
                val code = binding.codeInput.text.toString()
                val logger = viewModel.logger21
                val first = (KeyProvider.key() xor 0x5b3e).toShort()
                val second = (KeyProvider.key() xor 0x4e7c).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val step = CodecStep.of(point)
                    // Each code point at position i becomes write(first + i + read(c) + second).
                    // For example, with first 3, second 4 and read(c) 50 at i 1, the written value
                    // is 58.
                    codes[index] = step.write(first + index + step.read(point) + second)
                    index++
                }
                val prefix = String(codes, 0, index)
                // The log message is passed through a_2.r with the decoded prefix, the view
                // model's tag, a decoded separator, the phone number and logSuffix.
                logger.error(
                    a_2.r(
                        StringBuilder(prefix), viewModel.tag,
                        SpanDecoder.decode(
                            "", (OffsetProvider.key() xor 0xffff82c2.toInt()).toShort(),
                            (OffsetProvider.key() xor 0xffffb798.toInt()).toShort()
                        ),
                        phoneNumber, logSuffix
                    )
                )
                // Validation runs inside the view model's lifecycle scope and works on the number
                // and code captured above.
                CommonUtils.launchInLifecycle(viewModel) { ValidateMobileNumberAction(phoneNumber, code, viewModel)() }
            }
            // A section header toggles. adapter.listener is used as a list of expanded section
            // titles. A title not in the list is expanded and added, and one already there is
            // collapsed and removed.
            3 -> {
                val adapter = target as SupportListAdapter
                val holder = extra as SectionViewHolder
                val isExpanded = (adapter.listener as ArrayList<Any?>).contains((holder.binding.titleText as TextView).text)
                val rowBinding = holder.binding
                // In both directions the visibility, the list entry and the arrow icon change
                // together, so the arrow and the stored titles stay in step with the details
                // layout. The value 0 is View.VISIBLE and 8 is View.GONE.
                if (!isExpanded) {
                    (rowBinding.detailsLayout as RelativeLayout).setVisibility(0)
                    (adapter.listener as ArrayList<Any?>).add((rowBinding.titleText as TextView).text.toString())
                    (rowBinding.arrowIcon as ImageView).setImageResource(R.drawable.ic_up_arrow)
                } else {
                    (rowBinding.detailsLayout as RelativeLayout).setVisibility(8)
                    (adapter.listener as ArrayList<Any?>).remove((rowBinding.titleText as TextView).text.toString())
                    (rowBinding.arrowIcon as ImageView).setImageResource(R.drawable.ic_down_arrow)
                }
            }
            // Moves single selection to the tapped device row. The old index and the new index are
            // each redrawn, so only those two rows rebind. For example, moving from row 2 to row 5
            // notifies items 2 and 5.
            4 -> {
                val adapter = target as RoomSelectionAdapter
                val holder = extra as DeviceViewHolder
                val prev = adapter.initialIndex
                adapter.initialIndex = holder.bindingAdapterPosition
                // prev is saved before initialIndex is overwritten. Without it the old row would
                // never be told to redraw and would still look selected.
                adapter.notifyItemChanged(prev)
                adapter.notifyItemChanged(adapter.initialIndex)
            }
            // Same selection move as action 4 for room rows, but the new position is also copied
            // into selectedIndex.
            5 -> {
                val adapter = target as RoomSelectionAdapter
                val holder = extra as RoomItemViewHolder
                val prev = adapter.initialIndex
                adapter.initialIndex = holder.bindingAdapterPosition
                adapter.selectedIndex = adapter.initialIndex
                adapter.notifyItemChanged(prev)
                adapter.notifyItemChanged(adapter.initialIndex)
            }
            // The room-selection switch only reports analytics. Because the switch has already
            // toggled, on and off match its new state.
            6 -> {
                val binding = target as RoomSelectionBinding
                val fragment = extra as RoomSelectionFragment
                if (binding.pauseInternetSwitch.isChecked) {
                    (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.AnimatedDisplayOn)
                } else {
                    (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.AnimatedDisplayOff)
                }
            }
            // The done toggle of the sensitivity screen. When notifications are allowed it sends
            // the flag and reports it. Otherwise, on API 33 and above only, it asks for a
            // permission, and below API 33 it does nothing.
            7 -> {
                val fragment = target as SensitivityLevelFragment
                val binding = extra as SensitivityLevelBinding
                val requireContext = fragment.requireContext()
                val notificationHelper = NotificationManagerCompat.from(requireContext)
                if (notificationHelper.areNotificationsEnabled()) {
                    val isChecked = binding.doneButton.isChecked
                    val vm = fragment.viewModel
                    // FlagRequestLambda receives the opposite of the toggle's checked state, with
                    // null as its middle argument.
                    CommonUtils.launchInLifecycle(vm, FlagRequestLambda(vm, null, !isChecked))
                    if (isChecked) {
                        (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.NotificationOn)
                    } else {
                        (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.NotificationOff)
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    val requireContext2 = fragment.requireContext()
                    val first = (SaltProvider.key() xor 0x5aa2).toShort()
                    val second = (SaltProvider.key() xor 0x7a5f).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val point = cursor.next()
                        val step = CodecStep.of(point)
                        // Each code point at position i becomes write(read(c) - (first + i) +
                        // second), so the subtracted offset grows by one per position.
                        codes[index] = step.write(step.read(point) - (first + index) + second)
                        index++
                    }
                    val perm = String(codes, 0, index)
                    // ColorHolder is ContextCompat, and 0 is PackageManager.PERMISSION_GRANTED, so
                    // the launcher runs only when the permission is not yet granted.
                    if (ColorHolder.checkSelfPermission(requireContext2, perm) != 0) {
                        fragment.permissionLauncher.launch(perm)
                    }
                }
            }
            // A group row in the assign-devices sheet. Tapping the selected row clears it. Tapping
            // another row clears every item and selects only that one, so at most one stays
            // selected.
            8 -> {
                val listItem = target as ParentalControlBottomSheetListItemModel
                val adapter = extra as BottomSheetGroupsAdapter
                if (listItem.isSelected) {
                    listItem.isSelected = false
                } else {
                    for (item in adapter.items) {
                        item.isSelected = false
                    }
                    listItem.isSelected = true
                }
                // notifyDataSetChanged rebinds every row, because any row may have lost its
                // selection in the loop above.
                adapter.notifyDataSetChanged()
                val response = listItem.node
                if (response != null) {
                    val devices = response.devices
                    if (devices != null) {
                        // limitReached becomes true at 16 or more devices in the tapped group: 15
                        // gives false and 16 gives true. When node or devices is null the previous
                        // value is kept.
                        adapter.limitReached = devices.size >= 16
                    }
                }
                val isSelected = listItem.isSelected
                val maxCap = adapter.limitReached
                val sheet = adapter.callback as AssignDevicesBottomSheet
                // Save is enabled only when a group is selected and it is below the device limit.
                // Its background is tinted black when enabled and cool_gray_3 when disabled.
                if (isSelected && !maxCap) {
                    val context = sheet.context
                    if (context != null) {
                        // A class is loaded by a decoded name, and a no-argument method on it is
                        // invoked on the sheet's Context. The result is used as Resources for the
                        // tint color.
                        val targetClass = Class.forName(
                            MixDecoder.decode(
                                "", (SeedProvider.key() xor 0x12d2).toShort(), (SeedProvider.key() xor 0x570b).toShort()
                            )
                        )
                        val parameterTypes = arrayOf<Class<*>?>()
                        val arguments = arrayOf<Any?>()
                        val first = (NonceProvider.key() xor 0xffffce83.toInt()).toShort()
                        val second = (NonceProvider.key() xor 0xffffef5d.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val point = cursor.next()
                            val step = CodecStep.of(point)
                            // Each code point at position i becomes write(((i * second) xor first)
                            // + read(c)). At i 0 this is simply first + read(c).
                            codes[index] = step.write(((index * second) xor first.toInt()) + step.read(point))
                            index++
                        }
                        val method = targetClass.getMethod(String(codes, 0, index), *parameterTypes)
                        // InvocationTargetException only wraps the invoked method's own exception,
                        // so rethrowing its cause gives callers the original failure instead of
                        // the reflection wrapper.
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *arguments)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val res = result as Resources?
                        if (res != null) {
                            // The tint is applied only when a Resources object comes back and the
                            // button has a background. Each of these steps is skipped on null.
                            val color = res.getColor(R.color.black)
                            val background = sheet.btnSave.background
                            background?.setTint(color)
                        }
                    }
                    // The enabled flag is set even when the sheet has no Context and the tint step
                    // was skipped.
                    sheet.btnSave.isEnabled = true
                } else {
                    val context = sheet.context
                    if (context != null) {
                        val key = (KeyProvider.key() xor 0x1335).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val point = cursor.next()
                            val step = CodecStep.of(point)
                            val value = step.read(point)
                            // The table is indexed with index modulo its size, so it repeats for
                            // sources longer than the table. Each value becomes table[i] xor (2 *
                            // key + i), added to read(c).
                            codes[index] = step.write(
                                (CipherTable.table[index % CipherTable.table.size] xor (key + key + index)) + value
                            )
                            index++
                        }
                        // This path finds its class with the table transform and its method name
                        // with StringDecoder, the reverse of the enabled path above.
                        val targetClass = Class.forName(String(codes, 0, index))
                        val parameterTypes = arrayOf<Class<*>?>()
                        val arguments = arrayOf<Any?>()
                        val method = targetClass.getMethod(
                            StringDecoder.decode("", (PadProvider.key() xor 0xd1b).toShort()), *parameterTypes
                        )
                        val result = try {
                            method.isAccessible = true
                            method.invoke(context, *arguments)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        val res = result as Resources?
                        if (res != null) {
                            val color = res.getColor(R.color.cool_gray_3)
                            val background = sheet.btnSave.background
                            background?.setTint(color)
                        }
                    }
                    sheet.btnSave.isEnabled = false
                }
            }
            // Passes the adapter's label to the details fragment. DeviceDetailsHost is an alias of
            // ConnectedDevicesDetailsFragment, so the second cast is to the same type.
            9 -> {
                val listener = target as DeviceDetailsHost
                val adapter = extra as ConnectedDevicesAdapter
                val gridPos = adapter.label
                (listener as ConnectedDevicesDetailsFragment).onParentalControlClicked(gridPos)
            }
            // Passes the tapped device's details to the adapter's listener, cast to t0_2, through
            // b.
            10 -> {
                val adapter = target as DeviceGroupCardsAdapter
                val details = extra as DeviceDetails
                (adapter.listener as t0_2).b(details)
            }
            // Passes the group title's name and parental-control id, together with the adapter's
            // parentalControlList, to the listener's c.
            11 -> {
                val adapter = target as DeviceGroupCardsAdapter
                val model = extra as DeviceGroupTitleModel
                val l = adapter.listener
                val groupName = model.groupName
                (l as t0_2).c(groupName, model.parentalControlId, adapter.parentalControlList)
            }
            // Only list items of type 2 react. They log, report the create-group button, and
            // navigate with createDeviceGroupDirections(null). Other types ignore the click.
            12 -> {
                val adapter = target as ParentalControlGroupAdapter
                val model = extra as ParentalControlListItemModel
                val handler = adapter.groupActionHandler
                if (model.type == 2) {
                    val fragment = handler.fragment
                    val logger = fragment.logger
                    (logger as AppLogger).error(StringDecoder.unmask("", (PadProvider.key() xor 0x1b6e).toShort()))
                    (fragment.performanceTimer as ScreenActionTracker).reportClick(
                        VZAnalyticConstants.Value.DeviceGroupsCreateNewDeviceGroupButton
                    )
                    ea_2.K(fragment, ConnectedDevicesLog.createDeviceGroupDirections(null), null)
                }
            }
            13 -> {
                val details = target as DeviceDetails
                val adapter = extra as UnassignedDevicesAdapter
                if (details.blocked == true) {
                    adapter.listener.onDeviceDetails(details)
                } else {
                    adapter.listener.onDeviceDetails(details)
                }
            }
            // The status info icon of the connected-devices screen. It announces three strings
            // joined by announceSeparator, then shows the topology tooltip anchored on the same
            // icon.
            14 -> {
                val binding = target as AltaZaMainBinding
                val fragment = extra as ConnectedDevicesFragment
                val statusIcon = binding.statusIcon
                val rootView = binding.rootView
                val context = rootView.context
                val classKey = (MaskProvider.key() xor 0x35c1).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val point = classCursor.next()
                    val step = CodecStep.of(point)
                    // Each code point at position i becomes write(2 * classKey + i + read(c)).
                    classCodes[classIndex] = step.write(classKey + classKey + classIndex + step.read(point))
                    classIndex++
                }
                val targetClass = Class.forName(String(classCodes, 0, classIndex))
                // The looked-up method takes one primitive int, a string resource id, and is
                // invoked on the root view's Context with R.string.tooltip_opened.
                val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                val arguments = arrayOf<Any?>(R.string.tooltip_opened)
                val method = targetClass.getMethod(
                    CipherTable.decode("", (OffsetProvider.key() xor 0xffff8bc8.toInt()).toShort()), *parameterTypes
                )
                val statusResult = try {
                    method.isAccessible = true
                    method.invoke(context, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A null result is not rejected. The string template then prints "null" in that
                // slot of the announcement.
                val tooltipStatus = statusResult as String?
                val tooltip = fragment.getString(R.string.topology_tooltip_header)
                val textContext = rootView.context
                val textClass = Class.forName(
                    LiteralDecoder.decodePair(
                        "", (PadProvider.key() xor 0x7006).toShort(), (PadProvider.key() xor 0x48e9).toShort()
                    )
                )
                val textParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                val textArguments = arrayOf<Any?>(R.string.topology_tooltip_text)
                val textMethod = textClass.getMethod(
                    LiteralDecoder.decode("", (NonceProvider.key() xor 0xffffcad4.toInt()).toShort()), *textParameterTypes
                )
                val textResult = try {
                    textMethod.isAccessible = true
                    textMethod.invoke(textContext, *textArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val tooltipFn = textResult as String?
                statusIcon.announceForAccessibility("$tooltipStatus$announceSeparator$tooltip$announceSeparator$tooltipFn")
                val ivInfo = binding.statusIcon
                val header = fragment.getString(R.string.topology_tooltip_header)
                val text = fragment.getString(R.string.topology_tooltip_text)
                fragment.showToolTip(ivInfo, null, header, text)
            }
            // Continue on the factory-reset screen. The options are checked in a fixed order:
            // restore backup, keep credentials, reset all. The first checked one opens its
            // confirmation dialog and picks a second analytics value.
            15 -> {
                val fragment = target as FactoryResetRouterFragment
                val binding = extra as FactoryResetRouterBinding
                (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.ContinueButton)
                val analyticsValue = if (binding.restoreBackupOption.isChecked) {
                    val title = fragment.getString(R.string.restore_from_backup)
                    // The device type label fills the format arguments. The restore message takes
                    // it once, and the two reset messages take it twice.
                    val message = fragment.getString(
                        R.string.confirmation_backup_desc,
                        CommonUtils.getDeviceTypeLabel(false)
                    )
                    val subtitle = fragment.getString(R.string.you_want_to_continue)
                    val resetTypeName = RangeDecoder.decode(
                        "", (MaskProvider.key() xor 0x78ba).toShort(), (MaskProvider.key() xor 0x7a5e).toShort()
                    )
                    val resetTypeValue = PairDecoder.decode(
                        "", (SeedProvider.key() xor 0x6599).toShort(), (SeedProvider.key() xor 0x52b5).toShort()
                    )
                    val confirmBtn = fragment.getString(R.string.continue_btn)
                    val cancelBtn = fragment.getString(R.string.cancel)
                    fragment.openConfirmationMessage(
                        title, message, "", subtitle, resetTypeName, resetTypeValue, confirmBtn, cancelBtn,
                        VZAnalyticConstants.ScreenName.ConfirmationRestoreResetSettings.value
                    )
                    VZAnalyticConstants.Value.ContinueButtonToRestoreBackup
                } else if (binding.keepCredentialsOption.isChecked) {
                    val title = fragment.getString(R.string.factory_reset_but_keep_credentials)
                    val deviceType = CommonUtils.getDeviceTypeLabel(false)
                    val deviceType2 = CommonUtils.getDeviceTypeLabel(false)
                    val message = fragment.getString(R.string.confirmation_factory_reset_with_cred_desc, deviceType, deviceType2)
                    val subtitle = fragment.getString(R.string.you_want_to_continue)
                    val resetTypeName = SpanDecoder.decode(
                        "", (KeyProvider.key() xor 0x209c).toShort(), (KeyProvider.key() xor 0x29a2).toShort()
                    )
                    // Both reset options pass a ResetType ordinal as a string, while restore
                    // passes a decoded value instead.
                    val resetTypeOrdinal = ResetType.FactoryResetKeepCredentials.ordinal.toString()
                    val confirmBtn = fragment.getString(R.string.continue_btn)
                    val cancelBtn = fragment.getString(R.string.cancel)
                    fragment.openConfirmationMessage(
                        title, message, "", subtitle, resetTypeName, resetTypeOrdinal, confirmBtn, cancelBtn,
                        VZAnalyticConstants.ScreenName.ConfirmationRestoreResetSettings.value
                    )
                    VZAnalyticConstants.Value.ContinueButtonToFactoryResetWithCredentials
                } else if (binding.resetAllOption.isChecked) {
                    val title = fragment.getString(R.string.factory_reset_all_settings)
                    val msg1 = CommonUtils.getDeviceTypeLabel(false)
                    val msg2 = CommonUtils.getDeviceTypeLabel(false)
                    val message = fragment.getString(R.string.confirmation_factory_reset_desc, msg1, msg2)
                    val subtitle = fragment.getString(R.string.you_want_to_continue)
                    val resetTypeName = RangeDecoder.unmask(
                        "", (SeedProvider.key() xor 0x5848).toShort(), (SeedProvider.key() xor 0x2979).toShort()
                    )
                    val resetTypeOrdinal = ResetType.FactoryResetAllSettings.ordinal.toString()
                    val confirmBtn = fragment.getString(R.string.continue_btn)
                    val cancelBtn = fragment.getString(R.string.cancel)
                    fragment.openConfirmationMessage(
                        title, message, "", subtitle, resetTypeName, resetTypeOrdinal, confirmBtn, cancelBtn,
                        VZAnalyticConstants.ScreenName.ConfirmationRestoreResetSettings.value
                    )
                    VZAnalyticConstants.Value.ContinueButtonToFactoryResetAllSettings
                } else {
                    // With no option checked, no dialog opens and only the plain continue click
                    // has been reported.
                    null
                }
                // A chosen option therefore gives two analytics events: the ContinueButton event
                // first and the option-specific one second.
                analyticsValue?.let { (fragment.performanceTimer as ScreenActionTracker).reportClick(it) }
            }
            // Save on the LED brightness screen. It finds the status whose displayName equals the
            // text of the checked radio button and sends that status to the view model.
            16 -> {
                val fragment = target as LedBrightnessFragment
                val binding = extra as LedBrightnessBinding
                (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.SaveButton)

                var ledStatusValue: LEDBrightnessStatusValues? = null
                for (candidate in LEDBrightnessStatusValues.statusList()) {
                    // The checked button is looked up again for every candidate. The first status
                    // with the same display text wins.
                    if (candidate.displayName == binding.root.findViewById<RadioButton>(binding.brightnessGroup.checkedRadioButtonId)!!.text.toString()) {
                        ledStatusValue = candidate
                        break
                    }
                }
                // When no display name matches, nothing is launched and no loading indicator is
                // shown.
                ledStatusValue?.let { statusValue ->
                    val vm = fragment.viewModel
                    val status = statusValue.status
                    CommonUtils.launchInLifecycle(vm, vm.ledUpdateLambda(status))
                    fragment.showLoading(null)
                }
            }
            // The restart button sets its accessibility description, opens the restart
            // confirmation, and reports the click after the dialog is requested.
            17 -> {
                val binding = target as RestartRouterBinding
                val fragment = extra as RestartRouterFragment
                val enabled = binding.restartButton.isEnabled
                val restartButton = binding.restartButton
                // An enabled button gets x0_2.e of the restart text and the model name. A disabled
                // one also gets the son_disabled text appended through concat3.
                if (enabled) {
                    val description = x0_2.e(fragment.getString(R.string.restart_text), fragment.modelName)
                    ComposeExtensions.setAccessibilityDelegate(restartButton, t_2(false, description, null))
                } else {
                    val description = DashboardCommonUtils.concat3(
                        fragment.getString(R.string.restart_text), fragment.modelName,
                        fragment.getString(R.string.son_disabled)
                    )
                    ComposeExtensions.setAccessibilityDelegate(restartButton, t_2(false, description, null))
                }

                val title = fragment.resources.getString(R.string.restarting_router_text, fragment.modelName)
                val subtitle = fragment.getString(R.string.restarting_router_dialog_text)
                // The confirm label is the restart button's current text and the cancel label is
                // empty. Both type arguments come from decoders.
                fragment.openConfirmationMessage(
                    title, "", "", subtitle,
                    TextDecoder.decode("", (PadProvider.key() xor 0x1fae).toShort()),
                    StringDecoder.decode("", (NonceProvider.key() xor 0xffffac99.toInt()).toShort()),
                    restartButton.text.toString(), "", VZAnalyticConstants.ScreenName.ConfirmationRestartRouter.value
                )
                (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.RestartRouterButton)
            }
            // Opens device details for the tapped device. A device without a MAC address causes no
            // navigation.
            18 -> {
                val details = target as DeviceDetails
                val fragment = extra as WPSSetupFragment
                val mac = details.mac
                if (mac != null) {
                    ea_2.K(fragment, ConnectedDevicesLog.deviceDetailsDirections(mac, false), null)
                }
            }
            // Passes the tab's wifi value to the presenter's onItemSelected callback.
            19 -> {
                val presenter = target as WifiDetailsPresenter
                val tab = extra as ShareWifiTab
                presenter.onItemSelected.invoke(tab.wifi)
            }
            // The info icon of a Wi-Fi network view. It announces two strings, then, if a handler
            // is set, fetches two more and passes them with the clicked view to onInfoClicked.
            20 -> {
                val nv = target as WifiNetworkView
                val binding = extra as ActivityBubbleViewBinding
                // view is asserted non-null before any lookup, so a null view throws before the
                // announcement.
                val clickedView = view!!
                val imageView = binding.infoIcon as ImageView
                val context = binding.rootView.context
                val statusClass = Class.forName(CipherTable.decode("", (SeedProvider.key() xor 0x7909).toShort()))
                val statusParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                val statusArguments = arrayOf<Any?>(R.string.tooltip_opened)
                val statusMethod = statusClass.getMethod(
                    LiteralDecoder.decodePair(
                        "", (SeedProvider.key() xor 0x7500).toShort(), (SeedProvider.key() xor 0x25e7).toShort()
                    ),
                    *statusParameterTypes
                )
                val statusResult = try {
                    statusMethod.isAccessible = true
                    statusMethod.invoke(context, *statusArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val disabledStr = statusResult as String?
                val context2 = binding.rootView.context
                val classKey = (NonceProvider.key() xor 0xffffe654.toInt()).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val point = classCursor.next()
                    val step = CodecStep.of(point)
                    // Each code point at position i becomes write(3 * classKey + i + read(c)).
                    classCodes[classIndex] = step.write(classKey + classKey + classKey + classIndex + step.read(point))
                    classIndex++
                }
                val tooltipClass = Class.forName(String(classCodes, 0, classIndex))
                val tooltipParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                val tooltipArguments = arrayOf<Any?>(R.string.wifi_network_tooltip)
                val methodKey = (MaskProvider.key() xor 0x546d).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodIndex = 0
                while (methodCursor.hasNext()) {
                    val point = methodCursor.next()
                    val step = CodecStep.of(point)
                    // Each code point at position i becomes write(read(c) - (3 * methodKey + i)).
                    // For example, with methodKey 2 and read(c) 120 at i 4, the result is 110.
                    methodCodes[methodIndex] = step.write(step.read(point) - (methodKey + methodKey + methodKey + methodIndex))
                    methodIndex++
                }
                val tooltipMethod = tooltipClass.getMethod(String(methodCodes, 0, methodIndex), *tooltipParameterTypes)
                val tooltipResult = try {
                    tooltipMethod.isAccessible = true
                    tooltipMethod.invoke(context2, *tooltipArguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val networkTooltip = tooltipResult as String?
                imageView.announceForAccessibility("$disabledStr$announceSeparator$networkTooltip")

                // Without an onInfoClicked handler the click ends after the announcement.
                val provider = nv.onInfoClicked
                if (provider != null) {
                    val context3 = binding.rootView.context
                    val aboutClass = Class.forName(
                        BlendDecoder.unmask(
                            "", (SeedProvider.key() xor 0x1fbd).toShort(), (SeedProvider.key() xor 0x26cd).toShort()
                        )
                    )
                    val aboutParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    // The first handler argument comes from about_6ghz_band_text. The second is
                    // looked up again from wifi_network_tooltip.
                    val aboutArguments = arrayOf<Any?>(R.string.about_6ghz_band_text)
                    val aboutMethod = aboutClass.getMethod(
                        StringDecoder.unmask("", (PadProvider.key() xor 0x5d4b).toShort()), *aboutParameterTypes
                    )
                    val aboutResult = try {
                        aboutMethod.isAccessible = true
                        aboutMethod.invoke(context3, *aboutArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val aboutText = aboutResult as String?
                    val context4 = binding.rootView.context
                    val textClass = Class.forName(
                        CharDecoder.decode("", (OffsetProvider.key() xor 0xffffe2c4.toInt()).toShort())
                    )
                    val textParameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    val textArguments = arrayOf<Any?>(R.string.wifi_network_tooltip)
                    val textKey = (ShiftProvider.key() xor 0x4b6e).toShort()
                    val textCodes = IntArray("".length)
                    val textCursor = CharCursor("")
                    var textIndex = 0
                    while (textCursor.hasNext()) {
                        val point = textCursor.next()
                        val step = CodecStep.of(point)
                        textCodes[textIndex] = step.write(
                            step.read(point) - (CipherTable.table[textIndex % CipherTable.table.size] xor (textKey + textIndex))
                        )
                        textIndex++
                    }
                    val textMethod = textClass.getMethod(String(textCodes, 0, textIndex), *textParameterTypes)
                    val textResult = try {
                        textMethod.isAccessible = true
                        textMethod.invoke(context4, *textArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val arg2 = textResult as String
                    provider.invoke(clickedView, aboutText, arg2)
                }
            }
            // Shows the topology tooltip anchored on the card's image, with the same header and
            // text resources as action 14.
            21 -> {
                val fragment = target as SonImpactedDeviceFragment
                val binding = extra as ScrollCardBinding
                val imageView = binding.imageView
                fragment.showToolTip(
                    imageView, null, fragment.getString(R.string.topology_tooltip_header), fragment.getString(R.string.topology_tooltip_text)
                )
            }
            // Remove on a group row. In assign and switch modes the device is removed at once.
            // Otherwise removing the last remaining row shows a dialog instead of removing.
            22 -> {
                val adapter = target as RemoveGroupAdapter
                val dev = extra as ParentalControlDevice
                val removeDeviceType = adapter.removeDeviceType
                val removalLambda = adapter.onRemoveClicked
                if (removeDeviceType == RemoveDeviceType.AssignDevice || removeDeviceType == RemoveDeviceType.SwitchDevice) {
                    removalLambda.invoke(dev)
                } else {
                    // itemCount equal to 1 means this device is the group's only entry. The dialog
                    // gets an empty first argument, the group name and the device.
                    if (adapter.itemCount == 1) {
                        adapter.onShowDialog.invoke("", adapter.groupName, dev)
                    } else {
                        removalLambda.invoke(dev)
                    }
                }
            }
            // The device-list button is reported before the device is passed to onDeviceClicked.
            23 -> {
                val adapter = target as DeviceListAdapter
                val dev = extra as ParentalControlDevice
                (adapter.userActionEvent as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.DeviceGroupsDeviceListButton)
                adapter.onDeviceClicked.invoke(dev)
            }
            24 -> {
                val adapter = target as OtherDeviceGroupAdapter
                val dev = extra as ParentalControlDevice
                val details = adapter.parentalControlListWithDeviceDetails
                val devices = details.devices
                val parentalControlId = details.parentalControlId
                val groupListener = adapter.otherDeviceGroupListener

                // Moving a device out of a group whose list has exactly one device shows a dialog
                // first. A null or larger list goes straight to onSwitchClick.
                if (devices != null && devices.size == 1) {
                    groupListener.callbacks.onShowDialog.invoke(parentalControlId, groupListener.group.name.toString(), dev)
                } else {
                    groupListener.callbacks.onSwitchClick.invoke(parentalControlId, dev)
                }
            }
            25 -> {
                // Passes the tapped device to the header adapter's add callback.
                val adapter = target as AddDeviceHeaderAdapter
                val dev = extra as ParentalControlDevice
                adapter.onAddClicked.invoke(dev)
            }
            26 -> {
                val fragment = target as DeviceGroupCreateFragment
                val binding = extra as DeviceGroupCreateBinding
                // A group opened by name is being edited: its changes are saved here. A new group
                // goes on to the devices to assign.
                if (fragment.args.groupName != null) {
                    fragment.showLoading(null)
                    val vm = fragment.viewModel
                    // A group opened by name is assumed to have an id, and the assertion throws if
                    // the arguments hold none.
                    val groupId = fragment.args.groupId!!
                    val groupName = binding.groupNameInput.text.toString()
                    // photoUri is null when the view model already holds a photo, and also when an
                    // existing image URL is kept (imageUrl set, photo not removed). Otherwise it
                    // is defaultColor, so only a group without a kept or new photo sends the
                    // default color.
                    val photoUri = if (fragment.viewModel.photoUri != null) null else {
                        if (fragment.args.imageUrl != null && !fragment.photoRemoved) null else fragment.viewModel.defaultColor
                    }
                    // The callback is invoked when createParentalControlWithPhoto completes.
                    val cb = DeviceGroupCreateCallback(fragment, 1)
                    CommonUtils.launchInLifecycle(vm) { vm.createParentalControlWithPhoto(groupName, groupId, photoUri) { cb() } }
                } else {
                    ea_2.M(fragment, NavigateAction(R.id.action_deviceGroupFragment_to_assignDevicesFragment))
                }
            }
            // Tapping the downtime switch sets its accessibility description: the on or off
            // message, the start time and the end time, joined by a decoded separator and closed
            // with a decoded suffix.
            27 -> {
                val binding = target as ButtonListBinding
                val fragment = extra as DeviceGroupDetailFragment
                val isChecked = (binding.footerBinding.downtimeSwitch as Switch).isChecked
                val first = (OffsetProvider.key() xor 0xffffd752.toInt()).toShort()
                val second = (OffsetProvider.key() xor 0xffffd62a.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val point = cursor.next()
                    val step = CodecStep.of(point)
                    // Each code point at position i becomes write(read(c) - (first + i) - second).
                    codes[index] = step.write(step.read(point) - (first + index) - second)
                    index++
                }
                val descriptionSeparator = String(codes, 0, index)
                val cb = binding.footerBinding
                if (isChecked) {
                    val clickedView = view!!
                    val msg = fragment.getString(R.string.downtime_toggle_on_text)
                    val startTime = cb.startTimeText.text
                    val endTime = cb.endTimeText.text
                    // In the on case the suffix comes from BlendDecoder. In the off case it comes
                    // from the table loop below, so the two states can end differently.
                    val description = msg + descriptionSeparator + startTime + descriptionSeparator + endTime +
                        BlendDecoder.decode(
                            "", (SaltProvider.key() xor 0x445d).toShort(), (SaltProvider.key() xor 0x4a72).toShort()
                        )
                    ComposeExtensions.setAccessibilityDelegate(clickedView, t_2(false, description, null))
                } else {
                    val clickedView = view!!
                    val msg = fragment.getString(R.string.downtime_toggle_off_text)
                    val startTime = cb.startTimeText.text
                    val endTime = cb.endTimeText.text
                    val builder = StringBuilder().append(msg).append(descriptionSeparator).append(startTime)
                        .append(descriptionSeparator).append(endTime)
                    val key = (KeyProvider.key() xor 0x203).toShort()
                    val suffixCodes = IntArray("".length)
                    val suffixCursor = CharCursor("")
                    var suffixIndex = 0
                    while (suffixCursor.hasNext()) {
                        val point = suffixCursor.next()
                        val step = CodecStep.of(point)
                        val value = step.read(point)
                        suffixCodes[suffixIndex] = step.write(
                            (CipherTable.table[suffixIndex % CipherTable.table.size] xor (key + key + suffixIndex)) + value
                        )
                        suffixIndex++
                    }
                    val description = builder.append(String(suffixCodes, 0, suffixIndex)).toString()
                    ComposeExtensions.setAccessibilityDelegate(clickedView, t_2(false, description, null))
                }
            }
            28 -> {
                val fragment = target as DeviceGroupDetailFragment
                // The unpause option of the group screen's alert or bottom sheet.
                val dialog = extra as ConfirmDialog
                // Loading is shown and the dialog is dismissed without waiting for the unpause
                // coroutine to finish.
                fragment.showLoading(null)
                val vm = fragment.viewModel
                val parentalControlId = fragment.args.id
                CommonUtils.launchInLifecycle(vm) { unpauseInternetCoroutine(parentalControlId, vm) }
                dialog.dismiss()
            }
            else -> {
                // The pause button. The pause length is the scheduled unpause time when that
                // option is checked, otherwise 0. It is converted from milliseconds to seconds
                // before the request.
                val fragment = target as PauseInternetFragment
                val binding = extra as PauseInternetBinding
                (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.PauseInternetButton)
                fragment.showLoading(null)
                // The division by 1000 truncates. For example, 90,500 ms becomes 90 seconds, and
                // the unchecked case sends 0.
                val timeMs = if (binding.untilScheduledTime.isChecked) fragment.unpauseTime.timeInMillis else 0L
                val argsDelegate = fragment.viewModelDelegate
                val id = (argsDelegate as PauseInternetFragmentArgs).id
                // With no id in the arguments nothing is launched, although loading has already
                // been shown.
                if (id != null) {
                    // The adjust flag chooses PauseInternetLambda. Otherwise PauseStateLambda runs
                    // with the same id and seconds.
                    if ((argsDelegate as PauseInternetFragmentArgs).adjust) {
                        val vm = fragment.pauseViewModel
                        CommonUtils.launchInLifecycle(vm) { PauseInternetLambda(id, timeMs / 1000, vm)() }
                    } else {
                        val vm = fragment.pauseViewModel
                        CommonUtils.launchInLifecycle(vm) { PauseStateLambda(id, timeMs / 1000, vm)() }
                    }
                }
            }
        }
    }
}
