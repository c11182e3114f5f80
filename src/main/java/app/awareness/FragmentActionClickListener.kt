/*
 * Dispatches one view click to one of thirty screen actions, chosen by the integer kind fixed at
 * construction. Each action casts the shared delegate to the one fragment, adapter, binding,
 * presenter or view type it expects, so a delegate that does not match its kind fails with
 * ClassCastException on click rather than at construction. Many actions report an analytics click
 * first and then either move through the delegate's NavController or hand an action to ea_2
 * helpers. A few rebuild an intent action, bundle or extra keys and a link by passing code points
 * through CharMapper with seeds from the codec seed objects, and one reads a string from the
 * context by reflection.
 */
package app.awareness

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.compose.foundation.text.t0_2

import app.constants2.AnalyticsTracker
import app.home.BaseActivity
import app.home.ProgressConfig
import app.binding.HistoryBinding
import codec.ActionSeed
import codec.BundleSeed
import app.reflect.CharCursor
import codec.CharMapper
import codec.ClassNameDecoder
import codec.LabelDecoder
import codec.LabelSeed
import codec.LaunchHook
import codec.LinkDecoder
import codec.LinkSeed
import codec.MemberNameDecoder
import codec.MethodSeed
import app.devices2.DeviceByMac
import app.devices.BottomSheetGroupsAdapter
import com.pelvatix.homeapp.networkmanagament.devices.adapter.DeviceActionListener as DeviceDetailsCallback
import app.devices.DeviceGroupCardsAdapter
import app.devices.ParentalControlGroupAdapter
import app.notification.RemoveDeviceConfirmationAction
import app.altaza.callbacks.ActionLearnMoreToCompatibleDevices
import app.altaza.callbacks.LearnMoreFragmentHolder
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import app.equipment.router.ManualSettingsSaver
import app.parentalcontrols.ui.ScheduleDeletedToDetailAction
import app.support.adapter.SupportListAdapter
import topology.TopologyConfig
import app.wifi2.WifiDetailsPresenter
import app.equipment.ui.ViewBindingAction
import app.wifi3.WifiNetworkView

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.settings.notification.EditScheduleFragment
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment
import com.pelvatix.homeapp.altaza.settings.notification.NotificationSchedulesFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.SensitivityDetailsDialogFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.AssignDevicesBottomSheet
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.TroubleshootingBottomSheet
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.AdvancedToolsFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.ExtenderLedBrightnessFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.LedBrightnessFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.SaveRouterSettingsFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSAutoDisabledFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSConflictBottomSheet
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedTestStartButton
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SonImpactedDeviceFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeleteGroupSuccessFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DownTimeScheduleDeletedFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

import java.lang.reflect.InvocationTargetException
import androidx.navigation.fragment.findNavController
import androidx.navigation.Navigation
import androidx.core.os.bundleOf

/**
 * Click listener that runs one of several screen actions, chosen by [kind], on [delegate].
 */
class FragmentActionClickListener(
    val kind: Int,
    val delegate: Any
) : View.OnClickListener {
    /**
     * Only kind selects the branch. The clicked view is forwarded only to editWifiDetails and
     * finishGroupDeletion, and any kind outside 0 to 28, negatives included, falls to
     * finishScheduleDeletion.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 ->             openLearnMore()
            1 ->             hideHint()
            2 ->             confirmRemoveSchedule()
            3 ->             openNotificationSettings()
            4 ->             addSchedule()
            5 ->             closeAddPhoneNumber()
            6 ->             openAddPhoneNumber()
            7 ->             closeSensitivityDetails()
            8 ->             assignDevice()
            9 ->             openParentalControls()
            10 ->             onGroupCardClicked()
            11 ->             viewAllDeviceGroups()
            12 ->             openTechnicalInfo()
            13 ->             closeDeviceSearch()
            14 ->             openTroubleshootingLink()
            15 ->             closeAdvancedTools()
            16 ->             openLedBrightness()
            17 ->             cancelFactoryReset()
            18 ->             cancelLedBrightness()
            19 ->             saveRouterSettings()
            20 ->             openAdvancedTools()
            21 ->             closeWpsConflict()
            22 ->             startSpeedTest()
            23 ->             onWifiDetailsClicked()
            24 ->             onWifiNetworkClicked()
            25 ->             editWifiDetails(view)
            26 ->             reviewImpactedDevices()
            27 ->             openNetworkGraph()
            28 ->             finishGroupDeletion(view)
            else ->             finishScheduleDeletion()
        }
    }

    /**
     * Reaches the fragment through two casts, so the adapter's listener must be a
     * LearnMoreFragmentHolder; the fragment's localized name goes into
     * ActionLearnMoreToCompatibleDevices, which is passed with the fragment to ea_2.M.
     */
    private fun openLearnMore() {
        val adapter = delegate as SupportListAdapter
        val fragment = (adapter.listener as LearnMoreFragmentHolder).fragment
        val fragmentName = fragment.getString(R.string.learn_more_fragment_name)
        ea_2.M(fragment, ActionLearnMoreToCompatibleDevices(fragmentName))
    }
    private fun hideHint() {
        val binding = delegate as HistoryBinding
        // GONE rather than INVISIBLE, so the banner also stops taking layout space.
        binding.historyDataSensitivityBanner.visibility = View.GONE
    }
    private fun confirmRemoveSchedule() {
        val fragment = delegate as EditScheduleFragment
        // The click is reported before any string lookup, so it is logged even if a later step
        // throws.
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.RemoveScheduleButton)
        val title = fragment.getString(R.string.remove_schedule_fragment)
        val confirmLabel = fragment.getString(R.string.remove)
        val cancelLabel = fragment.getString(R.string.dont_remove)
        ea_2.M(fragment, RemoveDeviceConfirmationAction(title, confirmLabel, cancelLabel, ""))
    }
    private fun openNotificationSettings() {
        val fragment = delegate as NotificationLandingFragment
        // Both values come from ActionSeed.seed() XORed with different constants; toShort keeps
        // only the low 16 bits, so 0x12345 becomes 0x2345, and the shorts are sign-extended in the
        // later sums.
        val actionSeed = (ActionSeed.seed() xor 0x3edc).toShort()
        val actionStep = (ActionSeed.seed() xor 0x7bb0).toShort()
        val actionChars = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionLength = 0
        // Each code point is turned into a code by its own CharMapper, shifted by actionSeed,
        // actionStep and its index, then mapped back. For example, index 2, code 100, seed 3 and
        // step 5 give 110. actionChars is sized by the source length, one slot per code point
        // read.
        while (actionCursor.hasNext()) {
            val codePoint = actionCursor.next()
            val mapper = CharMapper.of(codePoint)
            actionChars[actionLength] = mapper.fromCode(actionSeed + actionLength + mapper.toCode(codePoint) + actionStep)
            actionLength++
        }
        // Only the first actionLength slots become the intent's action string.
        val intent = Intent(String(actionChars, 0, actionLength))
        var extraValue: String? = null
        val context = fragment.context
        // A detached fragment has a null context, so the reflective lookup is skipped and the
        // extra is put with a null value.
        if (context != null) {
            // The extra's value is read from the context through reflection
            val targetClass = Class.forName(ClassNameDecoder.decode("",
                (BundleSeed.seed() xor 0x867).toShort(), (BundleSeed.seed() xor 0x3688).toShort()))
            // Empty parameter and argument arrays make getMethod look up a public method with no
            // parameters, and invoke calls it on the context with no arguments.
            val parameterTypes = arrayOfNulls<Class<*>>(0)
            val arguments = arrayOfNulls<Any>(0)
            val targetMethod = targetClass.getMethod(MemberNameDecoder.decode("",
                (MethodSeed.seed() xor 0x64da).toShort(), (MethodSeed.seed() xor 0x4788).toShort()), *parameterTypes)
            val result = try {
                targetMethod.isAccessible = true
                targetMethod.invoke(context, *arguments)
            } catch (e: InvocationTargetException) {
                // Rethrows the exception raised inside the invoked method itself instead of the
                // reflection wrapper around it.
                throw e.cause!!
            }
            // A null result is kept; a non-String result throws ClassCastException.
            extraValue = result as String?
        }
        // Unlike the action loop, the key uses one seed added twice plus the index. With seed 4,
        // index 1 and code 100, the new code is 109.
        val extraSeed = (BundleSeed.seed() xor 0x7f53).toShort()
        val extraChars = IntArray("".length)
        val extraCursor = CharCursor("")
        var extraLength = 0
        while (extraCursor.hasNext()) {
            val codePoint = extraCursor.next()
            val mapper = CharMapper.of(codePoint)
            extraChars[extraLength] = mapper.fromCode(extraSeed + extraSeed + extraLength + mapper.toCode(codePoint))
            extraLength++
        }
        // The key is put even when extraValue stayed null.
        intent.putExtra(String(extraChars, 0, extraLength), extraValue)
        // LaunchHook.beforeLaunch runs only after the intent is complete and immediately before
        // startActivity.
        LaunchHook.beforeLaunch()
        fragment.startActivity(intent)
    }
    private fun addSchedule() {
        val fragment = delegate as NotificationSchedulesFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.AddScheduleButton)
        // Passes the new-schedule destination id with two null arguments and the literal 6 to
        // ea_2.L.
        ea_2.L(fragment, R.id.newScheduleFragment, null, null, 6)
    }
    private fun closeAddPhoneNumber() {
        val fragment = delegate as AddPhoneNumberFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.CloseButton)
        // Two short values derived from BundleSeed.seed(), truncated to 16 bits as in the action
        // loop.
        val keySeed = (BundleSeed.seed() xor 0x6ca2).toShort()
        val keyStep = (BundleSeed.seed() xor 0x64ad).toShort()
        val keyChars = IntArray("".length)
        val keyCursor = CharCursor("")
        var keyLength = 0
        while (keyCursor.hasNext()) {
            val codePoint = keyCursor.next()
            val mapper = CharMapper.of(codePoint)
            // Each code loses keySeed plus its index and gains keyStep. With keySeed 10, keyStep
            // 3, index 2 and code 100, the new code is 100 - 12 + 3 = 91.
            keyChars[keyLength] = mapper.fromCode(mapper.toCode(codePoint) - (keySeed + keyLength) + keyStep)
            keyLength++
        }
        // The rebuilt key maps to false in the bundle sent with the back-to-settings action.
        ea_2.L(fragment, R.id.action_Add_to_navigateToSettingsFragment,
            bundleOf(String(keyChars, 0, keyLength) to false), null, 4)
    }
    private fun openAddPhoneNumber() {
        val fragment = delegate as SettingsNotificationFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.AddPhoneNumberButton)
        ea_2.M(fragment, NavigateAction(R.id.addPhoneNumberFragment))
    }
    private fun closeSensitivityDetails() {
        val dialog = delegate as SensitivityDetailsDialogFragment
        // dismissNow removes the dialog synchronously, so it is gone before navigateUp pops the
        // back stack within the same click.
        dialog.dismissNow()
        dialog.findNavController().navigateUp()
    }
    private fun assignDevice() {
        val adapter = delegate as BottomSheetGroupsAdapter
        val sheet = adapter.listener as AssignDevicesBottomSheet
        // The presenter is nullable, so the label is reported only when one is set; navigateUp
        // runs either way.
        sheet.presenter?.reportClickValue(LabelDecoder.decode("", (LabelSeed.seed() xor 0x3074).toShort()))
        sheet.findNavController().navigateUp()
        // deviceEvent is read after navigateUp. A missing event or a null MAC posts nothing.
        val details = sheet.viewModel.deviceEvent.value
        if (details != null) {
            val macAddress = details.mac
            if (macAddress != null) {
                val viewModel = sheet.viewModel
                val destination = DeviceByMac(macAddress)
                // postValue hands the group event to LiveData for delivery on the main thread,
                // wrapped in ConsumableEvent.
                viewModel.groupEvent.postValue(ConsumableEvent(destination))
            }
        }
    }
    private fun openParentalControls() {
        // The delegate is typed as the device-action callback but must be a
        // ConnectedDevicesDetailsFragment, whose handler receives null.
        val callback = delegate as DeviceDetailsCallback
        (callback as ConnectedDevicesDetailsFragment).onParentalControlClicked(null)
    }
    private fun onGroupCardClicked() {
        // The adapter's groupName, groupSubtitle and status are passed unchanged to its listener,
        // which must be a t0_2.
        val adapter = delegate as DeviceGroupCardsAdapter
        (adapter.listener as t0_2).a(adapter.groupName, adapter.groupSubtitle, adapter.status)
    }
    private fun viewAllDeviceGroups() {
        val adapter = delegate as ParentalControlGroupAdapter
        val fragment = adapter.listener.fragment
        // One tap reports two clicks, view-all-groups then device-list, before the action goes to
        // ea_2.M.
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DeviceGroupsViewAllGroupsButton)
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DeviceGroupsDeviceListButton)
        ea_2.M(fragment, NavigateAction(R.id.action_HomeFragment_to_network_device_management))
    }
    private fun openTechnicalInfo() {
        val fragment = delegate as ConnectedDevicesDetailsFragment
        ea_2.M(fragment, NavigateAction(R.id.actionTechnicalInfoBottomSheet))
    }
    private fun closeDeviceSearch() {
        val fragment = delegate as DevicesSearchFragment
        fragment.findNavController().navigateUp()
    }
    private fun openTroubleshootingLink() {
        val bottomSheet = delegate as TroubleshootingBottomSheet
        // The sheet is dismissed before the link is built, so it closes even if parsing or opening
        // fails.
        bottomSheet.dismiss()
        // These hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long. toInt keeps their
        // low 32 bits as negative Ints before the XOR and the truncation to short.
        val linkSeed = (LinkSeed.seed() xor 0xffffdc4d.toInt()).toShort()
        val linkStep = (LinkSeed.seed() xor 0xfffffe44.toInt()).toShort()
        val linkChars = IntArray("".length)
        val linkCursor = CharCursor("")
        var linkLength = 0
        while (linkCursor.hasNext()) {
            val codePoint = linkCursor.next()
            val mapper = CharMapper.of(codePoint)
            // Infix xor binds looser than multiplication, so the index times linkStep is XORed
            // with linkSeed and then added. With index 2, step 3 and seed 1, 6 xor 1 = 7 is added
            // to the code.
            linkChars[linkLength] = mapper.fromCode((linkLength * linkStep xor linkSeed.toInt()) + mapper.toCode(codePoint))
            linkLength++
        }
        val uri = Uri.parse(String(linkChars, 0, linkLength))
        val activity = bottomSheet.requireActivity()
        // The parsed Uri and the host activity go to ea_2.R with a null third argument.
        ea_2.R(activity, uri, null)
    }
    private fun closeAdvancedTools() {
        val fragment = delegate as AdvancedToolsFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.BackButton)
        fragment.findNavController().navigateUp()
    }
    private fun openLedBrightness() {
        val fragment = delegate as ExtenderLedBrightnessFragment
        ea_2.M(fragment, NavigateAction(R.id.action_extenderLedBrightness_to_ledBrightness))
    }
    private fun cancelFactoryReset() {
        val fragment = delegate as FactoryResetRouterFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.CancelButton)
        // Cancelling only reports the click and pops back.
        fragment.findNavController().navigateUp()
    }
    private fun cancelLedBrightness() {
        val fragment = delegate as LedBrightnessFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.CancelButton)
        fragment.findNavController().navigateUp()
    }
    private fun saveRouterSettings() {
        val fragment = delegate as SaveRouterSettingsFragment
        val title = fragment.resources.getString(R.string.save_settings)
        // The progress overlay and the activity's blocking action start before anything is saved.
        fragment.showFullProgress(ProgressConfig(title))
        (fragment.activity as BaseActivity).startBlockingAction()
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ManualSaveButton)
        // Both observers are tied to viewLifecycleOwner, so they stop receiving once the
        // fragment's view is destroyed, and they are attached before the save is launched.
        fragment.viewModel.resetResult.observe(fragment.viewLifecycleOwner, fragment.errorObserver)
        fragment.viewModel.wpsStatus.observe(fragment.viewLifecycleOwner, fragment.backupsObserver)
        val viewModel = fragment.viewModel
        // isSaveComplete is reset to false just before CommonUtils.launch runs ManualSettingsSaver
        // on this view model.
        viewModel.isSaveComplete = false
        CommonUtils.launch(viewModel) { ManualSettingsSaver(viewModel, true).save() }
    }
    private fun openAdvancedTools() {
        val fragment = delegate as WPSAutoDisabledFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.AdvancedToolsButton)
        // Passes the advanced-tools action id, two nulls and the literal 6 to ea_2.L.
        ea_2.L(fragment, R.id.action_wpsAutoDisabled_to_advancedTools, null, null, 6)
    }
    private fun closeWpsConflict() {
        val bottomSheet = delegate as WPSConflictBottomSheet
        bottomSheet.findNavController().navigateUp()
    }
    private fun startSpeedTest() {
        val button = delegate as SpeedTestStartButton
        button.onStartTest()
    }
    private fun onWifiDetailsClicked() {
        val presenter = delegate as WifiDetailsPresenter
        // The presenter's click handler is called with null.
        presenter.handleClick(null)
    }
    private fun onWifiNetworkClicked() {
        val networkView = delegate as WifiNetworkView
        // clickAction is nullable; with none set, the click does nothing.
        networkView.clickAction?.invoke()
    }
    private fun editWifiDetails(view: View?) {
        val fragment = delegate as EditWifiDetailsFragment
        // view!! throws if the click arrives without a view. ViewBindingAction with kind 3 runs
        // with the binding supplied by withBinding as its receiver.
        fragment.withBinding { ViewBindingAction(3, fragment, view!!)(this) }
    }
    private fun reviewImpactedDevices() {
        val fragment = delegate as SONFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ReviewImpactedDevicesButton)
        val activity = fragment.requireActivity()
        // The link comes from LinkDecoder with two LabelSeed-derived shorts, and is opened through
        // ea_2.R with the host activity.
        ea_2.R(activity,
            Uri.parse(LinkDecoder.decode("", (LabelSeed.seed() xor 0x76df).toShort(),
                (LabelSeed.seed() xor 0x44d).toShort())), null)
    }
    private fun openNetworkGraph() {
        val fragment = delegate as SonImpactedDeviceFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.NetworkTopologyIcon)
        // Whatever TopologyConfig.instance.mode holds, the action built targets
        // R.id.actionNetworkGraphFragment.
        val navigationSelection = when (TopologyConfig.instance.mode) {
            8 -> NavigateAction(R.id.actionNetworkGraphFragment)
            else -> NavigateAction(R.id.actionNetworkGraphFragment)
        }
        ea_2.M(fragment, navigationSelection)
    }
    private fun finishGroupDeletion(view: View?) {
        val fragment = delegate as DeleteGroupSuccessFragment
        // destinationId stays -1 when the fragment has no arguments or the key holds no string.
        val arguments = fragment.arguments
        val destinationId: Int
        if (arguments != null) {
            val keySeed = (BundleSeed.seed() xor 0x5fde).toShort()
            val keyChars = IntArray("".length)
            val keyCursor = CharCursor("")
            var keyLength = 0
            while (keyCursor.hasNext()) {
                val codePoint = keyCursor.next()
                val mapper = CharMapper.of(codePoint)
                // Each code loses keySeed XORed with its index. With keySeed 5 and index 3, the
                // shift is 6.
                keyChars[keyLength] = mapper.fromCode(mapper.toCode(codePoint) - (keySeed.toInt() xor keyLength))
                keyLength++
            }
            val value = arguments.getString(String(keyChars, 0, keyLength))
            // The stored string is parsed with toInt, so "42" pops back to destination 42 and
            // non-numeric text throws NumberFormatException.
            destinationId = if (value != null) value.toInt() else -1
        } else {
            destinationId = -1
        }
        if (destinationId != -1) {
            // With inclusive set to false, the target destination stays on the stack and becomes
            // its top.
            fragment.findNavController().popBackStack(destinationId, false)
        } else {
            // Without a stored id, the clicked view supplies the NavController and the stack pops
            // to HomeFragment; a null view throws here.
            Navigation.findNavController(view!!).popBackStack(R.id.HomeFragment, false)
        }
        (fragment.activity as BaseActivity).finishFlow()
    }
    private fun finishScheduleDeletion() {
        val fragment = delegate as DownTimeScheduleDeletedFragment
        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DeleteScheduleSuccessConfirmation)
        val navController = fragment.findNavController()
        // A null schedule id becomes an empty string through orEmpty before the action is built.
        val scheduleId = fragment.viewModel.id
        // Navigation happens first, then the host activity, which must be a BaseActivity, finishes
        // its flow.
        navController.navigate(ScheduleDeletedToDetailAction(scheduleId.orEmpty()))
        (fragment.activity as BaseActivity).finishFlow()
    }
}
