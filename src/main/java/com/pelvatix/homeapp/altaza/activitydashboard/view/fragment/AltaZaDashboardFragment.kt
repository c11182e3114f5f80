/*
 * Hosts the activity dashboard: a ViewPager2 (rcyMenuItems) fed by AltaZaPagerAdapter and labelled
 * by a TabLayoutMediator, with each adapter click callback turned into a navigation action. Both
 * view models are scoped to the home_awareness_setup graph, so other screens in that graph see the
 * same state. onCreate starts the setup view model's screen-action, app-state and toast
 * observation once per fragment instance. bindContent rebuilds the adapter, tab wiring,
 * scroll-request collection and back handling for each new view. Tab selections go both to
 * viewModel.updateSelectedTab and to DashboardTabListener, and a back press finishes the whole
 * activity instead of popping this screen.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import app.altaza.AltaZaDashboardViewModel
import app.altaza.callbacks.AltaZaDashboardFragmentBase
import app.altaza.callbacks.DashboardTabListener
import adapter.AltaZaPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import com.pelvatix.homeapp.databinding.FragmentHomeAwarenessDashboardBinding
import kotlinx.coroutines.Job
import viewmodel.HomeAwarenessSetupViewModel

@AndroidEntryPoint
class AltaZaDashboardFragment :
    AltaZaDashboardFragmentBase<FragmentHomeAwarenessDashboardBinding>() {

    /**
     * Scoped to the home_awareness_setup nav graph, so this view model instance is shared with
     * other fragments in that graph, such as homeSetupViewModel in AltaZaSettingsFragment.
     */
    val viewModel by hiltNavGraphViewModels<HomeAwarenessSetupViewModel>(R.id.home_awareness_setup)

    /** The motion dashboard's state, shared across the same graph; motion sensing changes run under it. */
    val dashboardViewModel by hiltNavGraphViewModels<AltaZaDashboardViewModel>(R.id.home_awareness_setup)
    /**
     * Returned by getBindingInitializer; it inflates the dashboard layout from a LayoutInflater.
     */
    private val bindingFactory: (LayoutInflater) -> FragmentHomeAwarenessDashboardBinding =
        FragmentHomeAwarenessDashboardBinding::inflate
    /**
     * Created anew each time bindContent runs, so each view gets a fresh adapter; it takes this
     * fragment as its host.
     */
    lateinit var tabAdapter: AltaZaPagerAdapter
    /**
     * Returned as is by isAltaZaScreen; it stays false unless something outside this class sets
     * it.
     */
    var isEmbedded: Boolean = false

    /**
     * onPause cancels this job if one has been assigned; while it is null, a pause does nothing.
     */
    var collectionJob: Job? = null

    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaMain

    /**
     * The page state is the graph-scoped setup view model, so it is the same object other screens
     * in the graph get.
     */
    override fun getPageState(): Any? =
            viewModel

    override fun onEntered() {
        // Opens the notification log screen.
        ea_2.L(this, R.id.notificationLogFragment, null, null, 6)
    }

    override fun getBindingInitializer(): (LayoutInflater) -> FragmentHomeAwarenessDashboardBinding =
            bindingFactory

    override fun bindContent(binding: FragmentHomeAwarenessDashboardBinding) {
        tabAdapter = AltaZaPagerAdapter(this)
        with(tabAdapter) {
            // Picks the target from zoomMeterDeviceId: a device with "abc" there opens the
            // activity screen for "abc". One with an empty zoomMeterDeviceId opens the device
            // intro with its own id instead.
            onDeviceClick = { vmDevice ->
                navigateTo(
                    if (vmDevice.zoomMeterDeviceId.isNotEmpty())
                        AltaZaDashboardFragmentDirections.altaZaDashboardToActivity(
                            vmDevice.zoomMeterDeviceId
                        )
                    else
                        AltaZaDashboardFragmentDirections.altaZaDashboardToDeviceIntro(
                            vmDevice.id
                        )
                )
            }
            onSettingsClick = {
                navigateTo(AltaZaDashboardFragmentDirections.activitySettings())
            }
            // Passes along the email that the adapter hands over, while onPinVerificationClick
            // below opens the same screen with no argument.
            onEnableActivityClick = { loggedInEmail ->
                navigateTo(
                    AltaZaDashboardFragmentDirections.showPinVerification(loggedInEmail)
                )
            }
            onFilterClick = {
                navigateTo(AltaZaDashboardFragmentDirections.actionFilter())
            }
            onOnboardingClick = {
                navigateTo(AltaZaDashboardFragmentDirections.showOnboarding())
            }
            onActivityClick = {
                navigateTo(AltaZaDashboardFragmentDirections.altaZaDashboardToActivity())
            }
            onTrendClick = {
                navigateTo(AltaZaDashboardFragmentDirections.showTrends())
            }
            // Reads the email at click time; while loggedInEmail holds null, the click is silently
            // ignored.
            onConsentClick = {
                viewModel.loggedInEmail.value?.let {
                    navigateTo(
                        AltaZaDashboardFragmentDirections.altaZaDashboardToAltaZaSetup(it)
                    )
                }
            }
            onPinVerificationClick = {
                navigateTo(AltaZaDashboardFragmentDirections.showPinVerification())
            }
            onNoHomeDataClick = {
                navigateTo(AltaZaDashboardFragmentDirections.showNoHomeDataOverlay())
            }
            onMyHomeClick = {
                navigateTo(AltaZaDashboardFragmentDirections.showMyHomePage())
            }
            // Like onConsentClick, this only navigates when an email is present, and it passes
            // that email to the delete-home screen.
            onToggle = {
                viewModel.loggedInEmail.value?.let {
                    navigateTo(
                        AltaZaDashboardFragmentDirections.altaZaDashboardToDeleteHome(it)
                    )
                }
            }
        }

        // The adapter must be set before attach(), because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        binding.rcyMenuItems.adapter = tabAdapter

        // Titles come from Tab.entries by page position, so the adapter's page count must not
        // exceed the number of Tab entries, or the lookup throws IndexOutOfBoundsException.
        TabLayoutMediator(binding.tabAltaZaDashboard, binding.rcyMenuItems) { tab, position ->
            tab.setText(
                Tab.entries[position].getName(requireContext())
            )
        }.attach()

        ea_2.i(binding.tabAltaZaDashboard)

        binding.tabAltaZaDashboard.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is reported as position 0.
                viewModel.updateSelectedTab(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // Added alongside the listener above, so each selection reaches both the view model update
        // and DashboardTabListener.
        binding.tabAltaZaDashboard.addOnTabSelectedListener(DashboardTabListener(this, binding))

        // tabAdapter has already been set by this point, so every emitted device id can be
        // forwarded straight to the current adapter.
        observeFlow(viewModel.scrollRequest) { deviceId ->
            tabAdapter.scrollToDevice(deviceId)
        }

        // Bound to viewLifecycleOwner, so this callback is removed when the view is destroyed and
        // registered again with the next view, without stacking. It is created enabled and takes
        // back presses away from the default fragment pop.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }

    override fun isAltaZaScreen(): Boolean {
        return isEmbedded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate rather than bindContent, so these observations start once per fragment
        // instance, not once per view.
        with(viewModel) {
            observeScreenAction()
            observeAppState()
            observeToast()
        }
    }

    override fun onPause() {
        super.onPause()
        collectionJob?.cancel()
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: FragmentHomeAwarenessDashboardBinding?
    ): View? {
        // Gives null when no binding exists.
        return binding?.root
    }

}
