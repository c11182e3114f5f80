package com.pelvatix.homeapp.altaza.settings.view.fragment

import androidx.lifecycle.LiveData
import app.notification.settings.FetchNotificationDetailsJob
import app.notification.settings.NotificationSettingsViewModel
import app.notification.settings.UpdateNotificationStatusAction
import app.notification.settings.UpdateTextNotificationAction
import com.pelvatix.homeapp.common.utils.CommonUtils

// What the notification settings screen asks of its view model, over the view model's holders and
// the loaders of app.notification.settings.

/** The notification status the service accepted last. */
val NotificationSettingsViewModel.notificationStatusResult: LiveData<*>
    get() = notificationStatusLiveData

/** The answers to a phone number's verification. */
val NotificationSettingsViewModel.verificationStatus: LiveData<*>
    get() = validateMobileNumberLiveData

/** Requests to show the save-status dialog. */
val NotificationSettingsViewModel.dialogEvent: LiveData<*>
    get() = event

/** True once a notification status has been saved, so leaving the screen loses nothing. */
fun NotificationSettingsViewModel.getShowStatus(): Boolean = notificationStatusLiveData.value != null

fun NotificationSettingsViewModel.fetchNotificationDetails() {
    CommonUtils.launchInScope(this, FetchNotificationDetailsJob(this))
}

/** Turns text notifications for [mobileNumber] on or off. */
fun NotificationSettingsViewModel.updateTextNotification(enabled: Boolean, mobileNumber: String) {
    CommonUtils.launchInScope(this) { UpdateTextNotificationAction(this@updateTextNotification, enabled, mobileNumber)() }
}

/** Sends the push notification status; null sends nothing. */
fun NotificationSettingsViewModel.setNotificationStatus(enabled: Boolean?) {
    CommonUtils.launchInScope(this) { UpdateNotificationStatusAction(enabled, this@setNotificationStatus)() }
}

/** The answers to registering a phone number (the code was sent), for the verification screen. */
val NotificationSettingsViewModel.successEvent: LiveData<*>
    get() = addMobileNumberLiveData

/** The answers to validating the entered code, for the verification screen. */
val NotificationSettingsViewModel.errorEvent: LiveData<*>
    get() = validateMobileNumberLiveData
