package app.altaza.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NotificationLandingBinding
import app.notification.NotificationLandingFragmentHolder
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.MenuItem
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import notifications.settings.SettingsAdapter

// The notification landing screen's steps (FragmentActionLambda kinds 1 to 5).

/** Kind 1: the Type row names the alert types that are on: app alerts, text messages or both. */
internal fun showNotificationTypes(fragment: NotificationLandingFragment, details: NotificationDetails) {
    val types = mutableListOf<String>()
    if (details.pushNotify) types.add("App")
    if (details.mobileNumbers.any { it.isEnable }) types.add("Text")
    fragment.notificationAdapter?.alertDy = types.joinToString(", ")
    fragment.notificationAdapter?.notifyDataSetChanged()
}

/** Kind 2: the notification status was changed ([toggle] is (succeeded, new status)); the switch follows it. */
internal fun showNotificationToggle(binding: NotificationLandingBinding, toggle: Pair<*, *>) {
    binding.notificationStatusSwitch.isChecked = toggle.second as Boolean
}

/** Kind 3: the Schedule row names the schedules that are on. */
internal fun showNotificationSchedules(fragment: NotificationLandingFragment, schedules: GetSchedules) {
    fragment.notificationAdapter?.daySelected =
        schedules.schedules.filter { it.enabled }.mapNotNull { it.name }.joinToString(", ")
    fragment.notificationAdapter?.notifyDataSetChanged()
}

/**
 * Kind 4: the switch shows whether notifications are on (anything but "OFF"), and turning it asks
 * the service for the new status (the toggle stream answers, kind 2).
 */
internal fun showNotificationStatus(binding: NotificationLandingBinding, fragment: NotificationLandingFragment, info: NotificationStatusInfo) {
    val switch = binding.notificationStatusSwitch
    switch.isChecked = info.notification != "OFF"
    switch.setOnClickListener {
        fragment.showProgress(null)
        fragment.viewModel.requestNotificationStatus(switch.isChecked)
    }
    fragment.hideProgress()
}

/** Kind 5: the menu options fill the menu list, through the adapter the other steps update. */
internal fun showNotificationMenu(binding: NotificationLandingBinding, fragment: NotificationLandingFragment, menu: ArrayList<*>) {
    // The cast is unchecked: the list is the menu's MenuItems as the service sent them.
    val adapter = SettingsAdapter(menu as ArrayList<MenuItem>, NotificationLandingFragmentHolder(fragment))
    fragment.notificationAdapter = adapter
    binding.notificationsMenuRecyclerView.layoutManager = LinearLayoutManager(fragment.context)
    binding.notificationsMenuRecyclerView.adapter = adapter
    fragment.hideProgress()
}
