/*
 * Reacts to tab changes on the dashboard's tab layout, using the fragment and its view binding.
 * Selecting the first tab puts the fragment in embedded mode and makes sure a heartbeat loop over
 * the dashboard view model is being collected. The other two tabs leave embedded mode and cancel
 * that collection, so the loop runs only while the first tab is selected. Each branch reconfigures
 * the toolbar after changing isEmbedded, then records the tab click with the performance timer.
 */
package app.altaza.callbacks

import androidx.core.view.ViewCompat
import androidx.compose.ui.platform.t_2
import com.pelvatix.homeapp.databinding.FragmentHomeAwarenessDashboardBinding
import app.altaza.Condition
import app.altaza.HeartbeatLoop
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabSelectionCallback
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * Handles tab selection on the Home Awareness dashboard.
 *
 * On selection it logs the tab's progress, starts or cancels the activity
 * collection job, reports the tab to analytics and sets the accessibility
 * message of the tab layout.
 */
class DashboardTabListener(
    private val fragment: AltaZaDashboardFragment,
    private val binding: FragmentHomeAwarenessDashboardBinding
) : TabSelectionCallback {

    override fun onTabSelected(tab: Tab) {
        // Requires uiState.value to be a List with a Condition at every tab index. Any other
        // value, or a list shorter than the tab position, throws here before the tab is handled.
        fragment.logger.error("** onTabSelected ${tab.position} and progress ${((fragment.dashboardViewModel.uiState.value as List<*>)[tab.position] as Condition).check()}")
        when (tab.position) {
            0 -> {
                fragment.isEmbedded = true
                fragment.configureToolbar()
                val job = fragment.collectionJob
                // restart collection only when no job is running
                if (job == null || !job.isActive) {
                    val viewModel = fragment.dashboardViewModel
                    fragment.collectionJob = CommonUtils.launchInLifecycle(viewModel) { HeartbeatLoop(viewModel)() }
                }
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.ActivityTab)
                val tabLayout = binding.tabAltaZaDashboard
                val message = x0_2.e(fragment.getString(R.string.home_awareness_activity), fragment.getString(R.string.tab))
                ViewCompat.setAccessibilityDelegate(tabLayout, t_2(false, message, null))
            }
            1 -> {
                fragment.isEmbedded = false
                fragment.configureToolbar()
                // The safe call skips a job that was never started. Cancelling keeps the job
                // reference, so returning to tab 0 finds an inactive job and launches a new one.
                fragment.collectionJob?.cancel(null)
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.HistoryTab)
                val tabLayout = binding.tabAltaZaDashboard
                val message = x0_2.e(fragment.getString(R.string.speed_test_history_label), fragment.getString(R.string.tab))
                ViewCompat.setAccessibilityDelegate(tabLayout, t_2(false, message, null))
            }
            2 -> {
                fragment.isEmbedded = false
                fragment.configureToolbar()
                fragment.collectionJob?.cancel(null)
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.SettingsTab)
                val tabLayout = binding.tabAltaZaDashboard
                val message = x0_2.e(fragment.getString(R.string.home_awareness_settings), fragment.getString(R.string.tab))
                ViewCompat.setAccessibilityDelegate(tabLayout, t_2(false, message, null))
            }
        }
    }

    /**
     * Tab changes are handled only on selection. Reselecting the first tab does not restart
     * collection, and positions above 2 do nothing.
     */
    override fun onTabUnselected(tab: Tab) {
    }

    override fun onTabReselected(tab: Tab) {
    }

}
