/*
 * Shows the current device's category and display name on an offline-equipment screen and asks the
 * router view model to refresh. The screen sets isEquipmentOfflineShown on entry and leaves on
 * back press or when any router result arrives, clearing the flag in that second case. When it
 * stops, it sets the router operation type back to OTHERS.
 */
package com.pelvatix.homeapp.common.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.home.HomeViewModel
import app.binding.DeviceDetailBinding
import app.home.RouterOpsResult
import androidx.navigation.fragment.findNavController

class EquipmentOfflineErrorFragment : BaseFragment<DeviceDetailBinding>() {

    override val setHasOwnHeader get() = false
    override val hasBottomBar get() = false
    override fun getBindingInitializer(): (LayoutInflater) -> DeviceDetailBinding = DeviceDetailBinding::inflate
    override fun getScreenName() = VZAnalyticConstants.ScreenName.OfflineEquipment
    override fun createView(inflater: LayoutInflater, binding: DeviceDetailBinding?) = binding?.root
    override fun getPageState(): Any? = null

    override fun onBindingAttached(binding: DeviceDetailBinding) {
        // The tooltip icon's content description is built from a string resource that takes the
        // tooltip's current text, and two rows are kept out of accessibility focus.
        binding.includedRow.apply {
            (lastView as ToolTipTextView).setIconContentDescription(
                getString(
                    R.string.acc_router_tooltip_text,
                    (lastView as ToolTipTextView).text
                )
            )
            firstView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            fourthView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
    }

    override fun bindContent(binding: DeviceDetailBinding) = binding.run{
        hideProgress()
        // The callback is tied to the view's lifecycle owner, so it is removed when the view is
        // destroyed; created enabled, it replaces the default back action with updateUi.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                updateUi()
            }
        })
        routerViewModel.isEquipmentOfflineShown = true
        val device = AppUtils2.getCurrentDevice()
        // Lower-cases the category name, keeping the case of its first letter
        val type = device?.deviceType?.categoryType?.name?.let {
            // For example, "ROUTER" becomes "router", and replacing the first 'R' without regard
            // to case restores the capital, giving "Router".
            it.lowercase().replaceFirst(it.first(), it.first(), ignoreCase = true)
        }
        val version = device?.deviceType?.displayName

        renderContent {
            (includedRow.lastView as ToolTipTextView).text = type
            (includedRow.firstView as TextView).text = version
        }
        // The refresh is started after the content is rendered; its result comes back through
        // handleRouterOthersResult.
        HomeViewModel.refresh(routerViewModel)
    }

    override fun handleRouterOthersResult(result: Any?) {
        super.handleRouterOthersResult(result)
        // Any non-null result counts, whatever its value: the flag is cleared and the screen is
        // left.
        result?.let{
            routerViewModel.isEquipmentOfflineShown = false
            updateUi()
        }
    }

    override fun onStop() {
        // The operation type is reset before super.onStop runs.
        routerViewModel.updateRouterOpsType(RouterOpsResult.RouterOpsType.OTHERS)
        super.onStop()
    }

    /** Reads the router's state again; a router result leaves the screen. */
    fun refreshDeviceState() {
        HomeViewModel.refresh(routerViewModel)
    }

    private fun updateUi(){
        // popBackStack returns false when there is no entry to pop, and only then is navigateUp
        // tried.
        if(!findNavController().popBackStack())
            findNavController().navigateUp()
    }

}
