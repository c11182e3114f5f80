/*
 * Acts as a one-argument callback for two unrelated screens, with actionId deciding how the three
 * untyped constructor values are cast. Action 0 takes a SpeedTestBinding and animates the
 * speedometer to a SpeedTestResultResponse's download value. Any other id takes an
 * AlertDialogBuilder and fills in a delete or remove confirmation for a parental-control device
 * group. The isDeleteOperation flag steers both paths.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import app.dialog.DialogClickListener
import app.home.ProviderFactory
import app.binding.SpeedTestBinding
import app.parentalcontrols.ui.DeleteGroupClickListener
import app.altaza.callbacks.FragmentBindingAction
import app.tasks.AlertDialogBuilder

internal class SpeedTestResultHandler(
    private val isDeleteOperation: Boolean,
    private val owner: BaseFragment<*>,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val fragment = owner as SpeedTestFragment2
                val response = primary as SpeedTestResultResponse
                // For action 0, secondary and tertiary are a nullable Long and Int, passed on
                // unchanged to whichever follow-up runs.
                val largeNetworkHistory = secondary as Long?
                val i = tertiary as Int?

                val binding = p1 as SpeedTestBinding
                // With the flag set, FragmentBindingAction 2 runs before the animation starts and
                // ProviderFactory(13) is the animation's last argument. Otherwise a
                // SpeedTestResultLambda holding the same result values takes that place.
                if (isDeleteOperation) {
                    fragment.withBinding(FragmentBindingAction(2, fragment, response, largeNetworkHistory, i))
                    binding.speedometer.animateTo(
                        response.downloadValue,
                        true,
                        isDeleteOperation,
                        ProviderFactory(13),
                    )
                } else {
                    // The flag is false on this path, so the third animateTo argument is always
                    // false here.
                    binding.speedometer.animateTo(
                        response.downloadValue,
                        true,
                        isDeleteOperation,
                        SpeedTestResultLambda(
                            fragment,
                            response,
                            largeNetworkHistory,
                            i,
                        ),
                    )
                }
            }

            else -> {
                // For other ids, primary is the group name, secondary the parental-control id and
                // tertiary the device; a wrong type throws ClassCastException.
                val owner = owner as AddOrRemoveFragment
                val groupName = primary as String
                val parentalControlId = secondary as String
                val device = tertiary as ParentalControlDevice

                val binding = p1 as AlertDialogBuilder
                // With the flag set, the header shows primary's group name; otherwise the shared
                // view model's group name is used and primary plays no part in the title.
                binding.setTitle(if (isDeleteOperation) owner.getString(
                    R.string.device_group_item_switch_delete_header_text,
                    groupName,
                ) else owner.getString(
                    R.string.device_group_item_remove_delete_header_text,
                    owner.sharedViewModel.groupName,
                ))
                binding.setMessage(R.string.device_group_item_delete_sub_header_text)
                // Continue hands the same flag, id and device to DeleteGroupClickListener, so the
                // operation it runs matches the title shown.
                binding.setPositiveButton(
                    R.string.continue_btn,
                    DeleteGroupClickListener(
                        isDeleteOperation,
                        owner,
                        parentalControlId,
                        device,
                    ),
                )
                binding.setNegativeButton(R.string.cancel, DialogClickListener(15))
            }
        }
    }
}
