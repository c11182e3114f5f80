/*
 * Acts as a one-argument callback that expects a DashboardBinding and updates one part of the home
 * dashboard, picked by mode, through the fragment it holds. The constructor fixes fragment, flag
 * and mode, and invoke routes to one of four private handlers. Mode 0 sets up the multi-address
 * button, 1 handles the TelviLia card, 2 sets up the banner and registers an FWA listener, and 3
 * logs, then picks between the error state and the footer. Each handler reads flag for its own
 * branch and casts its argument, so anything other than a DashboardBinding fails with an
 * exception.
 */
package app.dashboard.callbacks

import accessibility.AccessibilityHelper
import app.home.adapter.ClickDispatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DashboardBinding
import app.bootup.RouterApiResult
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import com.cybemex.dione.integration.FWAConfig
import app.home2.TelviLiaSessionFetch
import textformat.TextFormatHelper

/**
 * Implements (Any?) -> Unit, so an instance can be passed anywhere a plain lambda over the binding
 * is expected.
 */
class HomeFragmentAction2(
    @JvmField val fragment: HomeFragment,
    @JvmField val flag: Boolean,
    @JvmField val mode: Int
) : (Any?) -> Unit {

    /**
     * Takes flag first and only reorders the arguments into the primary constructor, so both
     * argument orders build the same object.
     */
    constructor(flag: Boolean, fragment: HomeFragment, mode: Int) : this(fragment, flag, mode)

    override fun invoke(o: Any?) {
        // Any mode other than 0, 1 or 2, including negative values, falls through to invoke_3.
        when (mode) {
            0 -> invoke_0(o)
            1 -> invoke_1(o)
            2 -> invoke_2(o)
            else -> invoke_3(o)
        }
    }

    private fun invoke_0(binding: Any?) {
        val b = binding as DashboardBinding
        val devices = CommonUtils.getDevices()
        // With zero or one device, the button goes through ea_2.z and none of the nickname setup
        // below runs.
        if (devices.size <= 1) {
            val toolTipTextView = b.summarySection.btnMultiAddress as ToolTipTextView
            ea_2.z(toolTipTextView)
        } else {
            val currentDevice = CommonUtils.getCurrentDevice()
            // With several devices but no current device, this handler changes nothing.
            if (currentDevice != null) {
                var nickname: String? = currentDevice.nickName
                // When ea_2.I returns false for the nickname, the device address is shown instead.
                if (!ea_2.I(nickname)) {
                    nickname = currentDevice.address
                }
                val toolTipTextView2 = b.summarySection.btnMultiAddress as ToolTipTextView
                // toString on a null value yields the text "null" rather than throwing.
                toolTipTextView2.setText(nickname.toString())
                toolTipTextView2.refreshToolTip()
                toolTipTextView2.setContentDescription(
                    fragment.getString(R.string.home_nick_name, nickname)
                )
                ea_2.T(toolTipTextView2)
                toolTipTextView2.setOnClickListener(ClickDispatcher(17, toolTipTextView2))
                val flag2 = flag
                // Adds the window's stable top inset to the margin the button already has; for
                // example, an inset of 24 px plus a margin of 16 px gives 40 px. Reassigning
                // layoutParams is what makes the view apply the new margin, and each run adds the
                // inset again.
                if (flag2) {
                    val decorView = fragment.requireActivity().window.decorView
                    val stableInsets = decorView.rootWindowInsets.stableInsetTop
                    val heroLayoutParams =
                        toolTipTextView2.layoutParams as ViewGroup.MarginLayoutParams
                    val existingTopMargin = heroLayoutParams.topMargin
                    heroLayoutParams.topMargin = stableInsets + existingTopMargin
                    toolTipTextView2.layoutParams = heroLayoutParams
                }
            }
        }
    }

    private fun invoke_1(binding: Any?) {
        val dashboardBinding = binding as DashboardBinding

        val summaryContainer = dashboardBinding.summaryContainer
        ea_2.T(summaryContainer)

        val actionRow = dashboardBinding.actionRow
        ea_2.T(actionRow)

        val bannerConstraintRoot = dashboardBinding.bannerSection.getConstraintRoot()
        ea_2.z(bannerConstraintRoot)

        val flag2 = flag
        // With flag set, the header goes to showHeaderLoading, a shimmer drawable fills the close
        // icon, and a session fetch is launched on the home view model.
        if (flag2) {
            val headerClContent = dashboardBinding.headerSection.rootLayout
            fragment.showHeaderLoading(headerClContent)

            val toolbarClContent = dashboardBinding.toolbarSection.rootLayout
            ea_2.z(toolbarClContent)

            val infoCard = dashboardBinding.infoCard
            ea_2.T(infoCard)

            val customShimmerDrawable = CommonUtils.createShimmerDrawable(fragment.requireContext())
            val closeIcon = dashboardBinding.closeIcon
            closeIcon.setImageDrawable(customShimmerDrawable)

            val viewModel = fragment.homeViewModel
            val telviLiaSessionFetch = TelviLiaSessionFetch(viewModel, 0, null)
            CommonUtils.launchInScope(viewModel, telviLiaSessionFetch)
        } else {
            // Without flag, the card is rebuilt from the session already held by the home view
            // model. When that is null, the shared view model's response is used instead.
            val currentResponse = fragment.homeViewModel.telviLiaSessionObservable.value
                    as TelviLiaSessionResponse?
            val responseToUse = currentResponse ?: fragment.sharedViewModel.telviLiaResponseLiveData
            val telviLiaCardUpdater = TelviLiaCardUpdater(fragment, responseToUse, 0)
            // The updater runs through fragment.withBinding and does not use the binding passed to
            // this handler.
            fragment.withBinding(telviLiaCardUpdater)
        }
    }

    private fun invoke_2(binding: Any?) {
        val dashboardBinding = binding as DashboardBinding

        val toolbarClContent = dashboardBinding.toolbarSection.rootLayout
        ea_2.z(toolbarClContent)

        val bannerSection = dashboardBinding.bannerSection
        val bannerConstraintRoot = bannerSection.getConstraintRoot()
        ea_2.T(bannerConstraintRoot)

        val actionRow = dashboardBinding.actionRow
        ea_2.T(actionRow)

        val flag2 = flag
        // The summary container goes through ea_2.z only when flag is set; otherwise it is left
        // unchanged.
        if (flag2) {
            val summaryContainer = dashboardBinding.summaryContainer
            ea_2.z(summaryContainer)
        }

        val bannerCardView = bannerSection.cardContent as ConstraintLayout
        // The !! makes a banner card without getStartedButton throw NullPointerException.
        val getStartedButton = bannerCardView.findViewById<Button>(R.id.getStartedButton)!!
        getStartedButton.setOnClickListener(HomeFragmentClickListener(fragment, 9))

        val headingTextView = bannerSection.headingView as TextView
        val prefixResId = R.string.wifi_backup_card_title
        TextFormatHelper.setFormattedText(
            fragment.getString(prefixResId),
            ",heading",
            headingTextView,
            null,
            6
        )

        val backupDetails = bannerSection.iconView as PrimaryButton
        AccessibilityHelper.setButtonDescription(
            backupDetails,
            fragment.getString(R.string.button_start_wi_fi_backup_setup_accessibility),
            null,
            6
        )

        // Each run of mode 2 passes a new handler, bound to this fragment, to
        // FWAConfig.setEventListener.
        val eventHandler = FwaEventHandler(fragment)
        FWAConfig.setEventListener(eventHandler)
    }

    private fun invoke_3(binding: Any?) {
        val dashboardBinding = binding as DashboardBinding

        val fragParCatDelg = fragment.logger
        // flag is reported here under the name isHeroDataInProgress, at error level.
        val message = "** onProgressBarResponse(): isHeroDataInProgress = $flag **"
        fragParCatDelg.error(message)

        val flag2 = flag
        // Everything below runs only when flag is false; with flag true, this handler only writes
        // the log line above.
        if (!flag2) {
            val messageClean = fragment.logger
            val isTelviLiaTimeOut = fragment.sharedViewModel.telviLiaTimeObservable
            // The TelviLia time flag is logged under the label isRouterEquipmentOffline.
            val cleanMessage = "** onProgressBarResponse(): isRouterEquipmentOffline = " +
                    "$isTelviLiaTimeOut **"
            messageClean.error(cleanMessage)

            // Either the shared TelviLia time flag or the fragment's isErrorState leads to the
            // error view.
            val shouldShowError = fragment.sharedViewModel.telviLiaTimeObservable || fragment.isErrorState()
            if (shouldShowError) {
                // Takes the failure from the cached device event. A null cache value or null
                // content gives a null apiError, which is still passed to mapErrorState.
                val apiError = fragment.sharedViewModel.deviceCache.value?.let {
                    (it as ConsumableEvent<*>).content?.let {
                        it as RouterApiResult
                    }?.failure
                }
                val errorState = fragment.mapErrorState(apiError)
                fragment.showErrorState(errorState)
            } else {
                // Otherwise the time flag is reset to false before the footer root goes through
                // ea_2.T.
                fragment.sharedViewModel.telviLiaTimeObservable = false
                val footerSection = dashboardBinding.footerSection
                ea_2.T(footerSection.rootLayout)
            }
        }
    }
}
