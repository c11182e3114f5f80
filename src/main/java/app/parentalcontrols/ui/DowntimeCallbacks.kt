/*
 * Handles several events of the downtime schedule screen, chosen by kind. Kind 0 reports a
 * created-schedule rating action and leaves the screen, and kind 1 navigates to the
 * schedule-deleted screen with the view model's id; both act only on a true Boolean. Kind 2
 * decides whether the save button is enabled by comparing the form with the stored schedule JSON,
 * and DowntimeTimePickedCallback runs it after every time pick. Kind 3 and the remaining kind
 * configure an AlertDialogBuilder for discarding changes and for confirming deletion.
 */
package app.parentalcontrols.ui

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.DowntimeData
import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment
import com.pelvatix.vz_common_mw_lib.rating.RatingActions

import app.binding.DowntimeBinding
import app.tasks.AlertDialogBuilder
import app.dialog.DialogClickListener
import app.json.JsonCodec
import app.rating.RatingActionReporter
import builtins.NullableSerializers
import androidx.navigation.fragment.findNavController

/** Callbacks of [DowntimeFragment], selected by [kind]. */
class DowntimeCallbacks(private val fragment: DowntimeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val c = p1 as Boolean
                // On false neither the rating action nor the back navigation happens; the report
                // is sent before popBackStack.
                if (c) {
                    RatingActionReporter.sendRatingAction(RatingActions.CREATE_DOWN_TIME_SCHEDULE)
                    fragment.popBackStack()
                }
            }
            1 -> {
                val c = p1 as Boolean
                if (c) {
                    val lookup = fragment.findNavController()
                    // The id is read when the confirmation arrives and passed as the navigation
                    // argument.
                    val currentScheduleId = fragment.viewModel.id
                    lookup.navigate(
                        ActionDowntimeFragmentToDownTimeScheduleDeletedFragment(
                            currentScheduleId
                        )
                    )
                }
            }
            2 -> {
                // Save is enabled only for a complete form that differs from the stored schedule
                val value = p1 as DowntimeBinding
                val saveButton = value.saveDowntime
                val enabled: Boolean
                // Required fields are checked in turn: no selected days, a blank start time or a
                // blank end time each disables save before any JSON is read.
                if (value.daysSelectionView.getSelectedDays().isEmpty()) {
                    enabled = false
                } else {
                    val startText = value.startTimeTextView.text.toString()
                    val blank = startText.isBlank()
                    if (blank) {
                        enabled = false
                    } else {
                        val endText = value.endTimeTextView.text.toString()
                        val blank2 = endText.isBlank()
                        if (blank2) {
                            enabled = false
                        } else {
                            val jsonStr = fragment.viewModel.scheduleData
                            // A missing scheduleData or JSON that fails to decode yields null,
                            // which enables save, so a complete form with no readable stored
                            // schedule counts as changed.
                            val decoded = if (jsonStr != null) {
                                try {
                                    JsonCodec.decodeFromString<DowntimeData?>(
                                        NullableSerializers.toNullable(DowntimeData.serializer()) as kotlinx.serialization.KSerializer<DowntimeData?>,
                                        jsonStr
                                    )
                                } catch (_: Exception) {
                                    null
                                }
                            } else null

                            enabled = if (decoded == null) {
                                true
                            } else {
                                // Stored hours and minutes go through the same formatTime that
                                // writes the text views, so shown and stored times are compared in
                                // one format.
                                val origStart = DowntimeFragment.formatTime(
                                    decoded.startTimeHour,
                                    decoded.startTimeMinute
                                )
                                val origEnd = DowntimeFragment.formatTime(
                                    decoded.endTimeHour,
                                    decoded.endTimeMinute
                                )
                                val daysChanged = value.daysSelectionView.getSelectedDays() != decoded.days
                                val startChanged = value.startTimeTextView.text != origStart
                                // Any single difference enables save; editing only the end time
                                // leaves daysChanged and startChanged false but makes endChanged
                                // true.
                                var changed = daysChanged || startChanged
                                val endChanged = value.endTimeTextView.text != origEnd
                                changed = changed || endChanged
                                changed
                            }
                        }
                    }
                }
                saveButton.setEnabled(enabled)
            }
            3 -> {
                val value = p1 as AlertDialogBuilder
                // The dialog is not cancellable, so it closes only through Discard, handled by
                // DowntimeDialogClickListener kind 0, or through Keep editing.
                value.setTitle(R.string.discard_change_text).setMessage(R.string.discard_change_dec_text)
                    .setCancelable(false).setPositiveButton(
                        R.string.discard_text,
                        DowntimeDialogClickListener(fragment, 0)
                    )
                    .setNegativeButton(
                        R.string.keep_editing_text,
                        DialogClickListener(17)
                    )
            }
            else -> {
                val value = p1 as AlertDialogBuilder
                value.setMessage(R.string.delete_schedule_confirmation_header)
                // Delete goes to DowntimeDialogClickListener kind 1 and cancel goes to kind 2 of
                // the same class.
                value.setPositiveButton(
                    R.string.delete,
                    DowntimeDialogClickListener(fragment, 1)
                )
                    .setNegativeButton(
                        R.string.cancel,
                        DowntimeDialogClickListener(fragment, 2)
                    )
            }
        }
        return Unit
    }
}
