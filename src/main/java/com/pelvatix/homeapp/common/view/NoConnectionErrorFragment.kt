/*
 * Shows a full-page no-network screen with the app bar and toolbar hidden. The primary button and
 * each connection-change event run onRetryClicked, which checks the connection in a coroutine and
 * pops this page off the back stack once the device is online. The retryPending flag stops a
 * second tap from starting another check while one is running. The secondary button and the system
 * back action share checkSessionAndNavigate, which either pops the page or asks the activity to
 * navigate back, depending on whether the session was checked.
 */
package com.pelvatix.homeapp.common.view

import analytics.ScreenActionTracker
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.binding.DialogButtonsBinding
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.core.CoreServices
import com.pelvatix.vz_common_mw_lib.core.startupCoroutine
import app.dashboard.callbacks.BindingLambda
import com.pelvatix.homeapp.common.utils.DeviceHolder
import app.home.BaseActivity
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import androidx.navigation.fragment.findNavController

class NoConnectionErrorFragment : BaseFragment<DialogButtonsBinding>() {

    // The no-connection page: retry is the primary button, go to settings the secondary one.
    private val bindingInflater: (LayoutInflater) -> DialogButtonsBinding = { inflater ->
        BindingLambda(28)(inflater) as DialogButtonsBinding
    }

    /**
     * Hands BaseFragment an inflater that builds the binding through BindingLambda(28); the cast
     * assumes that lambda returns a DialogButtonsBinding.
     */
    override fun getBindingInitializer(): (LayoutInflater) -> DialogButtonsBinding = bindingInflater

    /**
     * With a null binding the fragment gets no view.
     */
    override fun createView(inflater: LayoutInflater, binding: DialogButtonsBinding?): View? =
        binding?.root

    override fun shouldShowAppBar(): Boolean =
            false

    override fun isToolbarVisible(): Boolean =
            false

    override fun isRefreshEnabled(): Boolean =
            true

    val isRetryEnabled: Boolean
        get() = true

    override fun getScreenName(): VZAnalyticConstants.ScreenName? =
        VZAnalyticConstants.ScreenName.NoNetwork

    /**
     * The back callback is bound to viewLifecycleOwner, so it is removed when the view is
     * destroyed and added again for each new view.
     */
    override fun bindContent(binding: DialogButtonsBinding) {
        hideProgress()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkSessionAndNavigate()
                }
            }
        )
        binding.primaryButton.setOnClickListener {
            hideProgress()
            // compareAndSet lets only the first tap through. Later taps return early until the
            // coroutine sets the flag back to false, though hideProgress still runs for them.
            if (!retryPending.compareAndSet(false, true)) return@setOnClickListener
            onRetryClicked()
        }
        binding.secondaryButton.setOnClickListener {
            checkSessionAndNavigate()
        }
    }

    /**
     * Starts false so the first tap is accepted, and stays true from that tap until its coroutine
     * finishes.
     */
    val retryPending = AtomicBoolean(false)

    fun onRetryClicked() {
        (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.RetryButton)
        lifecycleScope.launch launch@{
            // Offline: stay on this page and clear the flag so the user can try again.
            if (!DeviceHolder.checkConnection()) {
                retryPending.set(false)
                return@launch
            }
            // Online: leave the error page by popping it off the back stack.
            this@NoConnectionErrorFragment.findNavController().popBackStack()
            retryPending.set(false)
        }
    }

    override fun onConnectionChanged(connectionChangeEvent: ConsumableEvent<*>) {
        super.onConnectionChanged(connectionChangeEvent)
        // Hands onRetryClicked to consume, so a connection change runs the same check as a tap;
        // this path does not test retryPending first.
        connectionChangeEvent.consume { onRetryClicked() }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as BaseActivity).setToolbarVisible(false)
    }

    override fun getPageState(): Any? = null

    /**
     * runCatching wraps the whole step, so a failed activity cast or navigation error comes back
     * as a failed Result instead of throwing into the click or back handler.
     */
    private fun checkSessionAndNavigate(): Result<Any?> = runCatching {
        if ((requireActivity() as SessionManagementActivity).sessionChecked) {
            // The startup coroutine is launched on CoreServices.scope, not the fragment's scope,
            // and only once boot is complete.
            if (BootInitializer.isCompleted()) {
                CoreServices.scope.launch { startupCoroutine(null) }
            }
            this@NoConnectionErrorFragment.findNavController().popBackStack()
        } else {
            (requireActivity() as? BaseActivity)?.navigateBack(
                false
            )
        }
    }

    companion object {
        /** The back action of [fragment]: see its session check and navigation. */
        @JvmStatic
        @JvmName("checkSessionAndNavigate")
        fun checkSessionAndNavigate(fragment: NoConnectionErrorFragment): Result<Any?> = fragment.checkSessionAndNavigate()
    }
}
