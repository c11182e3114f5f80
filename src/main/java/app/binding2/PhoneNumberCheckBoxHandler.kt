package app.binding2

import android.widget.CheckBox
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.updateTextNotification
import logging.TaggedLogger

/**
 * Handles phone number checkbox click events.
 *
 * @param fragment Reference to settings notification fragment.
 */
class PhoneNumberCheckBoxHandler(
    val fragment: SettingsNotificationFragment
) {

    /**
     * Called when phone number checkbox is clicked.
     *
     * @param box Selected CheckBox.
     * @param mobileNumber Selected mobile number.
     */
    fun onPhoneNumberCheckBoxClicked(box: CheckBox, mobileNumber: String) {
        // A null binding makes isPushEnabled null, which takes the else branch below.
        val binding = fragment.withBinding(null)
        val isPushEnabled = binding?.pushNotifySwitch?.isChecked

        (fragment.logger as TaggedLogger).debug(
            buildString {
                append("** phNumberCheckBoxClicked(): isAppPushEnabled: ")
                append(isPushEnabled).append(" : ")
                append("isChecked? ").append(box.isChecked).append(" : ")
                append("multiplePhone'sSelected? ")
                    .append(fragment.factory?.hasMultiplePhoneNumbersSelected())
                append(" **")
            }
        )

        // With push off, checking a box always goes through, and unchecking goes through only
        // while several numbers are selected. With push on or unknown, every click is passed on.
        if (isPushEnabled == false) {
            if (!box.isChecked) {
                if (fragment.factory?.hasMultiplePhoneNumbersSelected() == true) {
                    updateNotificationStatus(box, mobileNumber)
                }
            } else {
                updateNotificationStatus(box, mobileNumber)
            }
        } else {
            updateNotificationStatus(box, mobileNumber)
        }
    }

    /**
     * As the screen's own result callback: a checked box turns text notifications on for the
     * number, an unchecked one asks to confirm the removal first.
     */
    private fun updateNotificationStatus(box: CheckBox, mobileNumber: String) {
        if (box.isChecked) {
            fragment.checkBox = box
            fragment.viewModel.updateTextNotification(true, mobileNumber)
        } else {
            fragment.showRemoveConfirmation(mobileNumber)
        }
    }
}
