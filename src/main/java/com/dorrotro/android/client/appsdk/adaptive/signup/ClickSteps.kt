package com.dorrotro.android.client.appsdk.adaptive.signup

import app.altaza.MultiLiveDataViewModel
import app.altaza.NotificationFlagLoader
import app.altaza.NotificationStatusUpdater
import app.altaza.callbacks.ActionAltaZaTimeStatistics
import app.altaza.callbacks.NotificationLogCallback
import app.awareness.NotificationLogAdapter
import app.binding.AddPhoneNumberBinding
import app.binding.SilenceNotificationsBinding
import app.notification.settings.NotificationSettingsViewModel
import app.notification.settings.RequestNotificationNumberJob
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.MenuItem
import com.pelvatix.vz_crsp_sdk_lib.model.HALogItem
import kotlinx.coroutines.CoroutineScope
import notifications.settings.SettingsAdapter

/**
 * A motion row of the notification log opens the activity history at that motion: its timestamp
 * (seconds) goes as a notification's time, which the history reads as seconds.
 */
internal fun openMotionLogItem(item: HALogItem, adapter: NotificationLogAdapter) {
    val fragment = (adapter.listener as NotificationLogCallback).fragment
    ea_2.M(fragment, ActionAltaZaTimeStatistics(null, item.timestamp?.toString().orEmpty(), true))
}

/**
 * The silence screen's apply button sends the option checked last: 30, 60 or 90 minutes of silence
 * (answered on the second stream) or notifications off (the third); both observers hide the
 * progress and go back.
 */
internal fun applySilenceOption(fragment: SilenceNotificationsFragment, binding: SilenceNotificationsBinding) {
    val viewModel = fragment.getPageState() as MultiLiveDataViewModel
    val request: suspend (CoroutineScope) -> Unit = when (fragment.checkedRadioId) {
        binding.radio30min.id -> NotificationFlagLoader(30, viewModel)
        binding.radio60min.id -> NotificationFlagLoader(60, viewModel)
        binding.radio90min.id -> NotificationFlagLoader(90, viewModel)
        binding.turnOffNotifications.id -> NotificationStatusUpdater(false, viewModel)
        else -> return
    }
    fragment.showProgress(null)
    viewModel.launchInLifecycle(request)
}

/**
 * A row of the notification settings menu opens its screen, picked by the row's displayId as the
 * adapter describes the rows: 1 the schedules, 2 the sensitivity level, 3 the alert type.
 */
internal fun openNotificationMenuItem(adapter: SettingsAdapter, item: MenuItem) {
    val fragment = adapter.itemClickListener.fragment
    when (item.displayId) {
        1 -> ea_2.L(fragment, R.id.notificationSchedulesFragment, null, null, 6)
        2 -> ea_2.L(fragment, R.id.settingsSensitivityLevelFragment, null, null, 6)
        3 -> ea_2.L(fragment, R.id.settingsNotificationPhoneNumberFragment, null, null, 6)
    }
}

/**
 * The add phone number screen's submit button adds the number entered; the answer goes on to the
 * verify screen or shows the duplicate number message.
 */
internal fun submitPhoneNumber(fragment: AddPhoneNumberFragment, binding: AddPhoneNumberBinding) {
    val viewModel = fragment.getPageState() as NotificationSettingsViewModel
    val phoneNumber = binding.phoneInput.text.toString()
    CommonUtils.launchInLifecycle(viewModel) { RequestNotificationNumberJob(phoneNumber, viewModel)(this) }
}
