/*
 * Sends each observed value to one of many screens: the integer given at construction picks a
 * branch of a single when, and the stored target is cast to that branch's fragment or handler type
 * before the value is cast and applied. Many branches pass the value into the fragment's
 * withBinding wrapped in a small action object. Two branches pop the back stack, two start a
 * view-model load, and one runs a command on an activity. No state is kept between calls beyond
 * the two constructor values, so a selector that does not match its target type fails with a
 * ClassCastException only when a value arrives.
 */
package androidx.camera.camera2.internal

import logging.AppLogger
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.Observer
import app.actions.UiActionFunction
import app.dashboard.init.LambdaDispatcher
import androidx.navigation.fragment.findNavController
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.app.about.view.fragment.AboutFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TelviLiaConfirmationBottomSheetFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment
import com.pelvatix.homeapp.altaza.settings.notification.NotificationSchedulesFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.CompatibleDeviceFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.TutorialFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.WelcomeFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.LedBrightnessFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RestartRouterFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SonImpactedDeviceFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.CompatibleDevicesInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus
import com.pelvatix.vz_crsp_sdk_lib.model.TelviLiaConfirmationContent
import app.connecteddevices.ImpactedDevicesLoader
import app.binding.RecyclerContainerBinding
import app.binding.TelviLiaConfirmationBinding
import app.tasks.ActivityLifecycleEvent
import app.equipment.ui.RestartTimerUpdater
import app.equipment.ui.ViewBindingAction
import app.dashboard.callbacks.TelviLiaUiState as TelviLiaConfirmationBottomSheetArgs
import app.altaza.callbacks.FragmentActionLambda
import app.altaza.AltaZaDashboardViewModel
import app.altaza.NotificationStatusLoader
import app.dashboard.state.TutorialState
import app.wifi.fragments.NetworksCallback
import app.support.adapter.SupportListAdapter

/** Observer shared by several screens; [a] selects the screen and [b] is its target. */
class e0_2(val a: Int, val b: Any) : Observer<Any?> {
    /**
     * Every branch casts b and newValue without checks. A null value reaching a branch that casts
     * to a non-null type throws. Branches 1 and 14 accept null and then do nothing, except that
     * branch 14 still hides progress.
     */
    override fun onChanged(newValue: Any?) {
        // Any selector outside 0 to 16, including a negative one, falls into the else branch and
        // is treated as a SonImpactedDeviceFragment.
        when (a) {
            0 -> (b as f0_2).l(newValue)
            1 -> {
                val activity = b as ActivityLifecycleEvent
                val command = newValue as ActivityProxy.IActivityCommand?
                if (command != null) {
                    command.executeInActivity(activity)
                }
            }
            2 -> {
                val fragment = b as AboutFragment
                val value = newValue as List<Nothing>
                // Progress is hidden first, so it is cleared even when no binding is available and
                // no adapter gets set.
                fragment.hideProgress()
                // withBinding(null) is used here only for its return value, the current binding or
                // null. Each emission wraps the list in a new SupportListAdapter, which replaces
                // any earlier adapter.
                val binding = fragment.withBinding(null) as RecyclerContainerBinding?
                if (binding != null) {
                    val rccListView = binding.recyclerView
                    if (rccListView != null) {
                        rccListView.setAdapter(SupportListAdapter(value, fragment))
                    }
                }
            }
            3 -> {
                val fragment = b as TelviLiaConfirmationBottomSheetFragment
                val value = newValue as TelviLiaConfirmationContent
                // The binding is read through the fragment's first delegated property. A null
                // binding means there is no view to fill, and the whole update is skipped.
                val property = TelviLiaConfirmationBottomSheetFragment.delegatedProperties[0]
                val binding = fragment.bindingDelegate.getValue<TelviLiaConfirmationBinding?>(fragment, property)
                if (binding != null) {
                    // The startSession navigation argument picks which of the two content sections
                    // fills the header, subtitle and description.
                    val startSession = (fragment.navArgs.value as TelviLiaConfirmationBottomSheetArgs).startSession
                    // str starts empty and grows by one entry per message, so an empty messages
                    // list sets the description to an empty string.
                    var str = ""
                    val rccText1 = binding.description
                    if (startSession) {
                        binding.header.setText(value.startSessionContent.title)
                        var htmlString: Spanned
                        val item = value.startSessionContent
                        binding.subTitle.setText(fragment.formatSubtitle(item.subTitle, item.boldSubTitleText))
                        for (listItem in value.startSessionContent.messages) {
                            // Each message becomes one bullet line: the entity renders as a bullet
                            // and the br tag as a line break. For example, messages A and B give a
                            // bullet A line followed by a bullet B line.
                            htmlString = Html.fromHtml("&#8226; $listItem <br/>")
                            str += htmlString
                        }
                        rccText1.setText(str)
                    } else {
                        binding.header.setText(value.extendSessionContent.title)
                        var htmlString: Spanned
                        val item = value.extendSessionContent
                        binding.subTitle.setText(fragment.formatSubtitle(item.subTitle, item.boldSubTitleText))
                        for (listItem in value.extendSessionContent.messages) {
                            htmlString = Html.fromHtml("&#8226; $listItem <br/>")
                            str += htmlString
                        }
                        rccText1.setText(str)
                    }
                }
            }
            4 -> {
                val fragment = b as AltaZaHistoryFragment
                val glance = newValue as WeekAtGlance
                // The week summary is applied inside withBinding through a UiActionFunction built
                // with selector 26.
                fragment.withBinding(UiActionFunction(26, glance, fragment))
            }
            5 -> {
                val fragment = b as NotificationSchedulesFragment
                val schedules = newValue as GetSchedules
                val viewModel = fragment.setupViewModel
                // A notification status load is launched on setupViewModel before the schedules
                // are bound, and progress is hidden last.
                CommonUtils.launch(viewModel, NotificationStatusLoader(viewModel))
                fragment.withBinding(FragmentActionLambda(fragment, schedules))
                fragment.hideProgress()
            }
            6 -> {
                val fragment = b as AddPhoneNumberFragment
                val value = newValue as HAResponse
                fragment.withBinding(FragmentActionLambda(7, value, fragment))
            }
            7 -> {
                val fragment = b as SettingsEditDeviceFragment
                // The result is only type-checked. Any value of this type closes the edit screen
                // by popping the back stack.
                newValue as AssignDeviceRoomData
                fragment.findNavController().popBackStack()
            }
            8 -> {
                val fragment = b as CompatibleDeviceFragment
                val info = newValue as CompatibleDevicesInfo
                val adapter = fragment.adapter
                val items = info.devices
                // The adapter must already exist when this fires, or the !! throws a
                // NullPointerException. The device list replaces the adapter's items before the
                // binding update and the progress hide.
                adapter!!.items = items
                fragment.withBinding(LambdaDispatcher(23, fragment))
                fragment.hideProgress()
            }
            9 -> {
                val fragment = b as RoomSelectionFragment
                val info = newValue as UserCompatibleDevicesInfo
                fragment.withBinding(FragmentActionLambda(12, info, fragment))
            }
            10 -> {
                val fragment = b as TutorialFragment
                val state = newValue as TutorialState
                fragment.withBinding(FragmentActionLambda(15, fragment, state))
            }
            11 -> {
                val fragment = b as WelcomeFragment
                // Only the arrival of a Unit event matters: it pops the welcome screen off the
                // back stack.
                newValue as Unit
                fragment.findNavController().popBackStack()
            }
            12 -> {
                val fragment = b as ConnectedDevicesFragment
                val pcList = newValue as List<Nothing>
                val logger = fragment.logger
                (logger as AppLogger).debug("pcListObserver : ParentalControlList received size " + pcList.size + " and pcList " + pcList)
                fragment.withBinding(FragmentActionLambda(17, pcList, fragment))
            }
            13 -> {
                val fragment = b as LedBrightnessFragment
                val ledStatus = newValue as LedStatus
                fragment.withBinding(FragmentActionLambda(22, fragment, ledStatus))
            }
            14 -> {
                val fragment = b as RestartRouterFragment
                val itNew = newValue as Long?
                fragment.hideProgress()
                // A null timer value only hides progress. A non-null value, for example 30, is
                // passed to a RestartTimerUpdater built with selector 0.
                if (itNew != null) {
                    val timerValue = itNew
                    fragment.withBinding(RestartTimerUpdater(0, timerValue))
                }
            }
            15 -> {
                val fragment = b as NetworksFragment
                val res = newValue as ConsumableEvent<*>
                // The wrapped event is handed to consumeWith together with a NetworksCallback for
                // this fragment and selector 3. Whether the event reaches the fragment is decided
                // inside consumeWith.
                res.consumeWith(NetworksCallback(fragment, 3))
            }
            16 -> {
                val fragment = b as SONFragment
                val data = newValue as List<Nothing>
                fragment.withBinding(ViewBindingAction(5, fragment, data))
            }
            else -> {
                val fragment = b as SonImpactedDeviceFragment
                val data = newValue as List<Nothing>
                // The list is stored on the fragment first. A load is then launched on the
                // fragment's view model through CommonUtils.launch, using an ImpactedDevicesLoader
                // given a null second argument.
                fragment.impactedDevices = data
                val viewModel = fragment.viewModel
                CommonUtils.launch(viewModel, ImpactedDevicesLoader(viewModel, null))
            }
        }
    }

}
