/*
 * Fills the notification log screen's two paged lists: caseIndex 0 handles a page of older logs
 * and any other index a page of recent logs. Each branch reuses the fragment's adapter when one
 * exists, otherwise builds a NotificationLogAdapter over a copy of the page, appends later pages,
 * and adds a blank HALogItem loading row when viewModel.pendingLoads exceeds a page counter.
 * Fragment fields isScreenActive, scrollOffset, visitIndex, wasEmpty and hasLoaded carry state
 * between calls. An empty recent page requests older pages, and each branch ends by installing a
 * DashboardScrollListener.
 */
package app.altaza.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.awareness.NotificationLogAdapter
import app.binding.NotificationLogBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.vz_crsp_sdk_lib.model.HALog
import com.pelvatix.vz_crsp_sdk_lib.model.HALogItem
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationLogBinder(
    private val notificationFragment: NotificationLogFragment,
    private val log: HALog,
    private val caseIndex: Int
) : (NotificationLogBinding) -> Unit {
    override fun invoke(binding: NotificationLogBinding) {
        when (caseIndex) {
            0 -> {
                notificationFragment.apply {
                    logger.error("** onOlderPaginationNotificationLogsObserver :: loading new page **")
                    hideProgress()

                    // onStop clears isScreenActive, so the first older page after it starts a
                    // fresh list, as the first page does; only an active screen appends.
                    val existingOlderAdapter = if (!isScreenActive) null else try {
                        olderNotificationsAdapter
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // A null logs list makes !! throw; the new adapter gets its own mutable copy
                    // of the page, so later appends change the adapter's list and not the HALog.
                    olderNotificationsAdapter = existingOlderAdapter ?: NotificationLogAdapter(requireContext(), log.logs!!.toMutableList()) {
                        logger.error("** onOlderPaginationObserver :: NotificationType.PAGINATION_OLDER:  **")
                    }

                    binding.rvOlderNotifications.apply {
                        adapter = olderNotificationsAdapter
                        layoutManager = LinearLayoutManager(requireContext())
                    }

                    // On a restarted screen the page just became the adapter's whole list, so
                    // nothing is appended; scrollOffset restarts at 0 and the screen is marked
                    // active, sending later older pages to the append path.
                    if (!isScreenActive) {
                        scrollOffset = 0
                        isScreenActive = true
                    } else if (existingOlderAdapter != null) {
                        // removeLast throws NoSuchElementException on an empty list, so appending
                        // expects the adapter to hold at least one row.
                        olderNotificationsAdapter.apply {
                            // Drop the trailing loading item before appending the page
                            this.logs.removeLast()
                            this.logs.addAll(log.logs!!)
                            this.notifyDataSetChanged()
                        }
                    }

                    // A missing pageCount becomes -1, which never exceeds scrollOffset + 1 while
                    // scrollOffset is 0 or more. Example: pageCount 3 with scrollOffset 0 gives 3
                    // > 1, so a loading row is added.
                    viewModel.pendingLoads = log.pageCount ?: -1
                    if (viewModel.pendingLoads > (scrollOffset + 1)) {
                        olderNotificationsAdapter.apply {
                            this.logs.add(HALogItem())
                            this.notifyDataSetChanged()
                        }
                    }

                    // An empty older page records wasEmpty; the empty-state texts and ea_2 calls
                    // run only if the recent branch already set hasLoaded, so whichever branch
                    // sees its empty page second shows the empty state.
                    if (log.logs?.isEmpty() == true) {
                        wasEmpty = true
                        if (hasLoaded) {
                            binding.tvEmptyTitle.text = getString(R.string.you_dont_have_any_notifications)
                            binding.tvEmptySubtitle.text = getString(R.string.check_back_later_or_manage_notifications)
                            ea_2.z(binding.notificationsContainer)
                            ea_2.T(binding.notificationsOffContainer)
                        }
                        binding.rvOlderNotifications.apply {
                            visibility = View.GONE
                        }

                    } else {
                        binding.rvOlderNotifications.apply { visibility = View.VISIBLE }
                        binding.emptyOlderNotificationsView?.apply { visibility = View.GONE }
                        if (existingOlderAdapter == null) {
                            olderNotificationsAdapter = NotificationLogAdapter(requireContext(), log.logs!!.toMutableList()) {
                                logger.error("onOlderPaginationNotificationLogsObserver :: notificationType.pagination :: clicked position : $it")
                            }

                            binding.rvOlderNotifications.apply {
                                adapter = olderNotificationsAdapter
                                layoutManager = LinearLayoutManager(requireContext())
                            }
                        }
                    }
                    viewModel.pendingLoads = log.pageCount ?: -1
                    // Example: a freshly built adapter with pageCount 2 gets a loading row since 2
                    // > 1; with pageCount 1 or a missing one it gets none.
                    if (existingOlderAdapter == null && viewModel.pendingLoads > 1) {
                        olderNotificationsAdapter.apply {
                            this.logs.add(HALogItem())
                            this.notifyDataSetChanged()
                        }
                    }
                    hideProgress()
                    // The older branch passes 1 to DashboardScrollListener where the recent branch
                    // passes 0, along with the binding and this fragment.
                    binding.notificationsContainer.setOnScrollChangeListener(DashboardScrollListener(1, binding, this))

                    hideProgress()
                }
            }

            else -> {
                notificationFragment.apply {
                    logger.error("** onRecentPaginationNotificationLogsObserver :: loading new page : ${log.logs?.size.toString()}**")

                    // Unlike the older branch, an existing recent adapter is reused whatever
                    // isScreenActive holds; the catch again maps an unassigned adapter to null.
                    val existingRecentAdapter = try {
                        recentNotificationsAdapter
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    if (existingRecentAdapter == null) {
                        recentNotificationsAdapter = NotificationLogAdapter(requireContext(), log.logs!!.toMutableList()) {
                            logger.error("** onRecentPaginationObserver :: NotificationType.PAGINATION : clicked position : $it **")
                        }

                        binding.rvRecentNotifications.apply {
                            adapter = recentNotificationsAdapter
                            layoutManager = LinearLayoutManager(requireContext())
                        }
                        // Setting isScreenActive here lets a later older page try the existing
                        // older adapter and keeps its scrollOffset instead of resetting it.
                        isScreenActive = true
                    } else {
                        existingRecentAdapter.apply {
                            // Drop the trailing loading item before appending the page
                            this.logs.removeLast()
                            this.logs.addAll(log.logs!!)
                            this.notifyDataSetChanged()
                        }
                        // visitIndex counts appended recent pages, and this branch only reads
                        // pendingLoads. Example: pendingLoads 4 with visitIndex rising to 2 gives
                        // 4 > 3, so a loading row is added; at visitIndex 3 none is.
                        visitIndex += 1
                        if (viewModel.pendingLoads > (visitIndex + 1)) {
                            recentNotificationsAdapter.apply {
                                this.logs.add(HALogItem())
                                this.notifyDataSetChanged()
                            }
                        }
                    }

                    // An empty recent page sets hasLoaded, shows the empty state if the older
                    // branch already set wasEmpty, hides the recent list, then shows progress and
                    // requests older logs with pendingLoads.
                    if (log.logs?.isEmpty() == true) {
                        hasLoaded = true
                        if (wasEmpty) {
                            binding.tvEmptyTitle.text = getString(R.string.you_dont_have_any_notifications)
                            binding.tvEmptySubtitle.text = getString(R.string.check_back_later_or_manage_notifications)
                            ea_2.z(binding.notificationsContainer)
                            ea_2.T(binding.notificationsOffContainer)
                        }
                        binding.rvRecentNotifications.apply { visibility = View.GONE }
                        showProgress(null)
                        viewModel.getOldPaginationNotificationLogs(viewModel.pendingLoads)

                    } else {
                        binding.rvRecentNotifications.apply { visibility = View.VISIBLE }


                        if (existingRecentAdapter == null) {
                            recentNotificationsAdapter = NotificationLogAdapter(requireContext(), log.logs!!.toMutableList()) {
                                logger.error("onRecentPaginationNotificationLogsObserver :: NotificationType.PAGINATION : clicked position : $it")
                            }

                            binding.rvRecentNotifications.apply {
                                adapter = recentNotificationsAdapter
                                layoutManager = LinearLayoutManager(requireContext())
                            }
                        }

                        // Group log items based on the hour the notification was pushed
                        val groupedData =
                            log.logs?.groupBy { notification ->
                                SimpleDateFormat("dd MMMM yyyy, HH", Locale.US).format(
                                    1000L * (notification.timestamp ?: 0)
                                )
                            }
                        // For each hour with more than 3 notifications, update the banner visibility
                        groupedData?.forEach {
                            // Buckets come from formatting timestamp × 1000 as milliseconds in the
                            // default time zone, so timestamps are taken as seconds and a missing
                            // one lands in the epoch's hour; the stored count is reread for each
                            // bucket.
                            val preferenceStore = AppPreferences.preferenceStore
                            // A missing key yields null, which the banner check treats like a
                            // count below 2.
                            val sensitivityCount = if (preferenceStore.contains("notification_log_sensitivity_status")) {
                                preferenceStore.preferences.getInt("notification_log_sensitivity_status", Int.MIN_VALUE)
                            } else {
                                null
                            }
                            logger.error("** Total notifications in the past Hour: ${it.value.size} :: sensitivityCount:$sensitivityCount :: incomingNotification = $cachedTitle**")

                            // Only hours with four or more logs touch the banner. With a stored
                            // count of 2 or more it shows only when cachedTitle is "OFF";
                            // otherwise it is shown. Example: five logs in one hour with count 1
                            // shows it; count 3 with any title but "OFF" hides it.
                            if (it.value.size > 3) {
                                binding.sensitivityBannerLayout.apply {
                                    if (sensitivityCount != null && sensitivityCount >= 2) {
                                        if (cachedTitle == "OFF") {
                                            visibility = View.VISIBLE
                                        } else {
                                            visibility = View.GONE
                                        }
                                    } else {
                                        visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }

                    // Every recent page installs a new listener, passing 0, which replaces
                    // whichever scroll listener the container had.
                    binding.notificationsContainer?.setOnScrollChangeListener(
                        DashboardScrollListener(0, binding, this)
                    )
                }
            }
        }
    }
}
