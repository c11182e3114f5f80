/*
 * Dismisses the time-picker sheet on click. Kind 0 first sets the view model's refreshTrigger to
 * true, so that value is set before the sheet closes; other kinds only dismiss.
 */
package app.parentalcontrols.ui

import android.view.View

import com.pelvatix.homeapp.parentalcontrols.fragments.TimePickerBottomSheetDialogFragment

/** Click handling of [TimePickerBottomSheetDialogFragment]; both kinds dismiss the sheet. */
class TimePickerDismissListener(private val fragment: TimePickerBottomSheetDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.refreshTrigger.setValue(true)
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
