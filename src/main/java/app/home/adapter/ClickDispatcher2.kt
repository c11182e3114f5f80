/*
 * Dispatches clicks from list rows and popups, where position is the row or entry index and kind
 * picks what happens to the captured target. Kind 0 and the default kind apply a popup choice to a
 * settings host and close it. Kind 1 starts loading a suggested registration group and kind 2
 * handles About entries. Kind 3 handles discovery rail cards and kind 4 deletes a row. Branches
 * index lists with position without a bounds check.
 */
package app.home.adapter

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.onboarding.MixedListAdapter
import androidx.camera.camera2.internal.q_2
import app.dashboard.callbacks.EnrollDialogClickListener
import app.discovery.DiscoveryDeviceAdapter
import app.http.SuggestRegistrationFragment2
import app.dialog.LogUploadCallback
import app.playerview.SettingsFragment2
import app.support.adapter.SupportListAdapter
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.AppSDKException
import com.dorrotro.android.client.utils.ActivityProxy
import com.dorrotro.android.client.utils.Logger
import com.dorrotro.android.client.utils.ProgressIndicator
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.about.view.fragment.AboutFragment
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoveryRailAdapter
import com.pelvatix.homeapp.common.utils.DeviceGroupUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import androidx.navigation.ActionOnlyNavDirections as ActionOnlyDirections
import logging.TaggedLogger
import navigation.DeviceGroupNavigation
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.constants2.AnalyticsTracker as EventTracker
import app.logging.LogFileUploadHandler
import webview.WebViewDirections

/**
 * Keeps no state of its own; the repeat-tap guard and the tap counter live on the captured
 * fragment.
 */
class ClickDispatcher2(
    val position:  Int,    // index into the target's list or array
    val kind:      Int,    // case identifier
    val target:    Any,    // adapter, fragment or popup state the click acts on
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // apply the chosen popup entry and close the popup
            0 -> run {
                val popup = target as PopupState
                val selected = popup.selectedIndex
                val host = popup.host
                // Re-choosing the current entry skips the apply step: with selectedIndex 2,
                // tapping entry 2 only closes the popup, while tapping entry 0 applies values[0]
                // first.
                if (position != selected) {
                    SettingsHost.applySelection(host as SettingsHost, popup.values[position])
                }
                (host as SettingsHost).popupWindow.dismiss()
            }
            1 -> run {
                val fragment = target as SuggestRegistrationFragment2
                // The group is looked up before the guard, so an out-of-range position throws even
                // while a load is in progress.
                val group = fragment.suggestMethods[position].group
                // isLoadingGroup blocks repeat taps: it is set before the task is queued and
                // cleared here only when queuing throws AppSDKException.
                if (!fragment.isLoadingGroup) {
                    fragment.isLoadingGroup = true
                    // The progress indicator is a shared singleton; it is resumed before the
                    // attempt and suspended again on failure.
                    ProgressIndicator.getInstance().resume()
                    try {
                        val controller = fragment.controller
                        val activity = fragment.requireActivity()
                        val listener = fragment.viewModel
                        val proxy = ActivityProxy.createFromActivity(activity)
                        // q_2 is built with 11 as its first argument and is run through the
                        // controller's event queue.
                        val task = q_2(11, controller, proxy, listener, group)
                        controller.eventQueue.triggerEvent(proxy, task)
                    } catch (e: AppSDKException) {
                        fragment.isLoadingGroup = false
                        ProgressIndicator.getInstance().suspend()
                        Logger.e("SuggestRegistrationFragment", e.toString(), e)
                        // The failure is both logged and shown to the user as a short toast with
                        // the exception message.
                        Toast.makeText(fragment.context, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> run {
                val adapter = target as SupportListAdapter
                val fragment = adapter.listener as AboutFragment
                val about = adapter.items[position] as com.pelvatix.homeapp.app.about.model.About
                val title = about.title
                // Entries are recognised by comparing their title with localized strings, so
                // matching follows the current locale. The tap counter grows only for the version
                // entry, because && skips the ++ when the title differs; on the seventh counted
                // tap it resets to 0, so the fourteenth tap opens the options again.
                if (title == fragment.getString(R.string.upload_logs)) {
                    // Progress is shown before the upload starts, and the upload is given a
                    // LogUploadCallback holding the fragment.
                    fragment.showProgress(null)
                    (fragment.logUploader as LogFileUploadHandler).upload(LogUploadCallback(0, fragment))
                } else if (title == fragment.getString(R.string.app_version)
                    && ++fragment.versionTapCount == 7) {
                    // seven taps on the version entry open the developer options
                    fragment.versionTapCount = 0
                    ea_2.R(fragment.requireActivity(), Uri.parse("sampleapp://developer-option"), null)
                }
            }
            3 -> run {
                val adapter = target as DiscoveryDeviceAdapter
                val holder = adapter.deviceListener
                val component = adapter.items[position]
                val fragment = holder.fragment
                val logTag = fragment.logTag
                (fragment.logger() as TaggedLogger).debug("$logTag createOrEnrollClicked(): groupItem: ${component.type} **")
                // Cards whose type equals the create-group key go to group creation; other types
                // go through the string checks below, and an unknown type only produces the debug
                // log.
                if (component.type == DiscoveryRailAdapter.CarouselType.CREATE_DEVICE_GROUP.key) {
                    (fragment.analytics() as EventTracker).trackEvent(VZAnalyticConstants.Value.DiscoveryCreateGroupButton)
                    (fragment.logger() as TaggedLogger).debug(x0_2.e(logTag, " onCreateDeviceGroupClicked() **"))
                    // When a group cannot be created, navigation goes to a bottom sheet instead of
                    // the create flow.
                    if (DeviceGroupUtils.canCreateDeviceGroup()) {
                        ea_2.K(fragment, DeviceGroupNavigation.createGroup(null), null)
                    } else {
                        ea_2.M(fragment, ActionOnlyDirections(R.id.action_discoverFragment_to_hnpEnabledBottomSheetFragment))
                    }
                } else {
                    val type = component.type
                    if (type == "home_awareness") {
                        (fragment.analytics() as EventTracker).trackEvent(VZAnalyticConstants.Value.DiscoveryAltaZaEnrollmentButton)
                        val dialog = SheetDialog(fragment.requireContext())
                        // Inflated with no parent, so the layout's own root becomes the sheet's
                        // content.
                        val sheetView = fragment.layoutInflater.inflate(R.layout.layout_enroll_home_awareness_, null)
                        dialog.setContentView(sheetView)
                        // The enroll button gets a content description and an immediate
                        // accessibility announcement of the same text.
                        val enrollButton = sheetView.findViewById<View>(R.id.ha_enroll_card_button)
                        val message = fragment.getString(R.string.ha_enroll_card_button_accessibility)
                        enrollButton!!.contentDescription = message
                        enrollButton!!.announceForAccessibility(message)
                        enrollButton!!.setOnClickListener(MessageClickDispatcher(10, message))
                        // The same button and the more-info text each get an
                        // EnrollDialogClickListener holding the fragment and the sheet, differing
                        // only in the last argument, 0 or 1.
                        sheetView.findViewById<Button>(R.id.ha_enroll_card_button)!!
                            .setOnClickListener(EnrollDialogClickListener(fragment, dialog, 0))
                        sheetView.findViewById<TextView>(R.id.ha_enroll_more_info)!!
                            .setOnClickListener(EnrollDialogClickListener(fragment, dialog, 1))
                        dialog.show()
                    } else if (type == "wifi_backup") {
                        (fragment.analytics() as EventTracker).trackEvent(VZAnalyticConstants.Value.DiscoverTelviLiaButton)
                        val data = component.data
                        // Only webviewExternal actions navigate, passing the action's destination
                        // with the fixed string "Wi-Fi Backup" and fixed flags; any other action
                        // type does nothing.
                        if (data.action.type == "webviewExternal") {
                            ea_2.M(fragment, WebViewDirections.open(data.action.destination, "Wi-Fi Backup", false, false, null, false, false, 1020))
                        }
                    }
                }
            }
            4 -> run {
                val adapter = target as MixedListAdapter
                (adapter.items as MutableList<Any?>).removeAt(position)
                // The items list must be mutable at runtime, because removeAt on a read-only
                // implementation throws UnsupportedOperationException; notifyDataSetChanged then
                // refreshes the whole list rather than one row.
                adapter.notifyDataSetChanged()
            }
            else -> run {
                // Same steps as kind 0, but the host is a SettingsFragment2.
                val popup = target as PopupState
                val selected = popup.selectedIndex
                val host = popup.host
                if (position != selected) {
                    SettingsFragment2.applySelection(host as SettingsFragment2, popup.values[position])
                }
                (host as SettingsFragment2).popupWindow.dismiss()
            }
        }
    }
}
