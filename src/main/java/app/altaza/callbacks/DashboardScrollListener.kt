/*
 * Turns scroll changes into paging requests on the notification log screen, or into
 * activity-bubble refreshes on the home screen; the index picks the case and decides how target
 * and payload are cast. In cases 0 and 1, target is a NotificationLogBinding and payload its
 * NotificationLogFragment. When the last child of the scroll view sits exactly at the bottom, a
 * page is requested while the view model's pendingLoads exceeds the fragment's counter plus one,
 * and the counter then advances so the next bottom asks for the following page. Case 0 advances
 * visitIndex and scrollOffset independently, while case 1 advances only scrollOffset.
 */
package app.altaza.callbacks

import android.view.View
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import app.binding.DashboardBinding
import app.binding.NotificationLogBinding
import logging.TaggedLogger
import app.altaza.MotionEventLogSubmit
import app.altaza.MotionEventLogSubmitAlt

class DashboardScrollListener(
    val index: Int,
    val target: Any,
    val payload: Any,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
    ) {
        when (index) {
            0 -> {
                val binding = target as NotificationLogBinding
                val fragment = payload as NotificationLogFragment

                // This local hides the view parameter: the position comes from the binding's
                // scroll view, and the four scroll coordinates are never read. The scroll view
                // needs at least one child for the bottom check.
                val view = binding.scrollView
                // Zero when the last child is scrolled fully into view
                val diff = view.getChildAt(view.childCount - 1).bottom - (view.height + view.scrollY)
                // Only an exact zero counts. A child bottom of 2400 with height 800 and scrollY
                // 1600 gives 0 and loads more, while scrollY 1590 gives 10 and loads nothing.
                if (diff == 0) {
                    (
                        fragment.logger as TaggedLogger
                    ).debug("** Recent notifications: onPaginationNotificationLogsObserver : Reached bottom of list - pageCount=${fragment.viewModel.pendingLoads}, currPageNumber = ${fragment.visitIndex}")
                    // With pendingLoads 3 and visitIndex 1, the test 3 > 2 holds, so page 1 is
                    // requested and visitIndex becomes 2; at the next bottom, 3 > 3 fails and
                    // paging on this counter stops.
                    if (fragment.viewModel.pendingLoads > fragment.visitIndex + 1) {
                        val viewModel = fragment.viewModel
                        // The postfix increment means the request carries the page number from
                        // before the counter advances.
                        val i = fragment.visitIndex++
                        CommonUtils.launchInLifecycle(
                            viewModel,
                            MotionEventLogSubmitAlt(viewModel, i, null),
                        )
                    }
                    // The older list's next page follows the same rule, counted with scrollOffset,
                    // so it stops once its last page has been requested.
                    if (fragment.viewModel.pendingLoads > fragment.scrollOffset + 1) {
                        val viewModel = fragment.viewModel
                        val i = fragment.scrollOffset++
                        CommonUtils.launchInLifecycle(
                            viewModel,
                            MotionEventLogSubmit(viewModel, i, null),
                        )
                    }
                }
            }
            1 -> {
                val binding = target as NotificationLogBinding
                val fragment = payload as NotificationLogFragment
                val view = binding.scrollView
                val diff =
                    view.getChildAt(view.childCount - 1).bottom -
                        (view.height + view.scrollY)
                if (diff == 0) {
                    (
                        fragment.logger as TaggedLogger
                    ).debug("** Old notifications: onPaginationNotificationLogsObserver : Reached bottom of list - pageCount=${fragment.viewModel.pendingLoads}, currPageNumber=${fragment.scrollOffset}")
                    // This follows the same paging rule as index 0, counting with scrollOffset,
                    // but requests only the older list's next page.
                    if (fragment.viewModel.pendingLoads > fragment.scrollOffset + 1) {
                        val viewModel = fragment.viewModel
                        val i = fragment.scrollOffset++
                        CommonUtils.launchInLifecycle(viewModel, MotionEventLogSubmit(viewModel, i, null))
                    }
                }
            }
            else -> {
                // target and payload swap roles here compared with indexes 0 and 1.
                val fragment = target as HomeFragment
                val binding = payload as DashboardBinding
                val layer = binding.activityBubblesView
                val isActivityLayerViewVisible = fragment.isActivityBubbleVisible(layer)
                // activityJob may be null, in which case isJobActive is null and is logged as
                // null.
                val isJobActive = fragment.activityJob?.isActive()
                (fragment.logger as TaggedLogger).error("** ${fragment.screenTag}: setOnScrollChangeListener(): isActivityBubbleVisible = $isActivityLayerViewVisible :: isJobActive? $isJobActive : ${fragment.activityViewModel.uiState.currentValue()}**")
                // The bubble visibility and job state above are only logged. The refresh depends
                // solely on refreshOnScroll and on a Completed UI state.
                if (fragment.refreshOnScroll &&
                    fragment.activityViewModel.uiState.currentValue() ==
                    HAUIState.Completed
                ) {
                    fragment.refreshActivityBubbles()
                }
            }
        }
    }
}
