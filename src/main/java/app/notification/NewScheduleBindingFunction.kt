/*
 * Function run against a NewScheduleBinding, with its action picked by kind. Kind 0 recomputes
 * whether Save is enabled from the name field, the selected labels and the start and end times.
 * Any other kind shows progress, builds a Schedules from the form and launches AddScheduleLambda
 * for the view model through CommonUtils.
 */
package app.notification

import app.binding.NewScheduleBinding
import app.schedule.AddScheduleLambda
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.altaza.settings.notification.NewScheduleFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules

class NewScheduleBindingFunction(private val fragment: NewScheduleFragment,
                                 private val kind: Int) :
    Function1<NewScheduleBinding, Unit>{
    override fun invoke(binding: NewScheduleBinding) {
        when(kind) {
            0 -> {
                // A null adapter or an empty label list disables Save straight away.
                if (!fragment.scheduleAdapter?.selectedLabels.isNullOrEmpty()) {
                    // Save also needs a non-empty name and an endTime whose string comparison with
                    // startTime is positive. The compareTo test on its own already excludes equal
                    // times.
                    binding.btnSave.isEnabled = (binding.edtName.text
                        ?.isNotEmpty() == true) && (fragment.startTime != fragment.endTime) && (
                            fragment.endTime.compareTo(fragment.startTime) > 0)

                } else {
                    binding.btnSave.isEnabled = false

                }
            }
            else -> {
                fragment.showProgress(null)

                val viewModel = fragment.viewModel
                // selectedLabels must be a non-null ArrayList<Int>, or the cast throws. Every
                // schedule built here is passed true as its second argument.
                val schedules = Schedules(binding.edtName.text.toString(), true,
                    fragment.scheduleAdapter?.selectedLabels as ArrayList<Int>, fragment.startTime,
                    fragment.endTime)
                // runs the add-schedule work in the view model's coroutine scope
                AppUtils2.launchCoroutine(viewModel, AddScheduleLambda(viewModel, schedules, null))

            }
        }
    }
}
