/*
 * Backs several callbacks of the device group detail screen, and `kind` chooses which one a given
 * instance acts as. Kind 0 sets accessibility messages on the button list binding and a click
 * listener on its divider. Kinds 1, 2 and 3 take a Boolean: 1 always hides progress, 2 always
 * reloads the group, and 3 shows or hides progress based on the flag. Any other kind fills in the
 * delete-group confirmation dialog on the given builder.
 */
package app.parentalcontrols.ui

import androidx.appcompat.widget.AppCompatTextView
import accessibility.showMessage
import app.binding.ButtonListBinding
import app.binding2.DispatchClickListener
import app.dashboard.util.CommonUtils
import app.tasks.AlertDialogBuilder
import app.dialogs.CancelClickListener
import app.dialogs.DialogClickListener
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment

class DeviceGroupBinder(
    val fragment: DeviceGroupDetailFragment,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val binding = p1 as ButtonListBinding
                showMessage(binding.innerBinding.editDetailsTextView as AppCompatTextView,
                    CommonUtils.concat3(fragment.getString(R.string.edit_details_group_text), " ",
                        fragment.getString(R.string.link_text)), null, 6)
                showMessage(binding.deleteDeviceGroup,
                    fragment.getString(R.string.delete_group), null, 6)
                showMessage(binding.learnMoreTextView,
                    CommonUtils.concat3(fragment.getString(R.string.learn_more_about_device_group_with_underline),
                        " ", fragment.getString(R.string.link_text)), null, 6)
                showMessage(binding.addOrRemoveButton,
                    fragment.getString(R.string.add_remove_text), null, 6)
                binding.statusIndicatorHolder.run {
                    showMessage(noScheduleParentContainer,
                        fragment.getString(R.string.down_time_acc_dec_text)
                            + fragment.getString(R.string.link_text), null, 6)
                    // The schedule message copies the current texts of `valueText` and `typeText`
                    // when this runs, so later changes to those views leave the message as it was.
                    showMessage(scheduleParentContainer,
                        fragment.getString(R.string.downtime_schedule) + " " + valueText.text + " " + typeText.text,
                        null, 6)
                    // The listener is built with kind 27 and holds both the binding and the
                    // fragment.
                    dividerOne.setOnClickListener(DispatchClickListener(27,
                        binding,
                        fragment))
                }
            }
            1 -> {
                val visible = p1 as Boolean
                // The Boolean is ignored here, so progress is hidden whether it is true or false.
                fragment.hideProgress()
            }
            2 -> {
                val loaded = p1 as Boolean
                // The reload runs for any Boolean value.
                fragment.loadDeviceGroup()
            }
            3 -> {
                val loading = p1 as Boolean
                // True calls `showProgress(null)` and false calls `hideProgress()`.
                if (loading) fragment.showProgress(null) else fragment.hideProgress()
            }
            else -> {
                val builder = p1 as AlertDialogBuilder
                builder.setTitle(R.string.delete_group_confirmation_header)
                builder.setMessage(R.string.delete_group_confirmation_details)
                // The positive button gets `DialogClickListener` kind 10 for this fragment, and
                // the negative button gets `CancelClickListener` kind 16.
                builder.setPositiveButton(R.string.delete, DialogClickListener(10, fragment))
                builder.setNegativeButton(R.string.cancel, CancelClickListener(16))
            }
        }
    }
}
