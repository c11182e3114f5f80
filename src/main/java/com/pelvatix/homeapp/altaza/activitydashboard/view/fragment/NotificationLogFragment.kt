/*
 * Shows a notification log screen with recent and older sections, and counts how often the user
 * opens it. bindContent starts the progress UI, registers five NotificationLogObserver instances
 * on the view model's LiveData, resets the index and scroll counters, and asks the view model to
 * load logs. The loaded results then arrive through those observers. It also keeps a per-device
 * visit count and first-visit time in persistent storage, and adds a banner once the count passes
 * two. Click handling goes to listener objects that get this fragment plus an index, and onStop
 * records in shared preferences that the first load has happened.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import accessibility.setConcatenatedString
import app.awareness.NotificationLogAdapter
import app.binding.NotificationLogBinding
import app.altaza.callbacks.BannerBinder
import app.altaza.callbacks.NotificationLogClickListener
import app.altaza.callbacks.NotificationLogFragmentBase
import app.altaza.callbacks.NotificationLogObserver
import app.altaza.callbacks.SilentNotificationsClickListener
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.altaza.NotificationLogViewModel
import storage.CacheQueries as Storage

class NotificationLogFragment: NotificationLogFragmentBase<NotificationLogBinding>() {
    // Screen Name
    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaHistoryLogs

    var hasLoaded: Boolean = false
    private var isResumed = false

    /**
     * Scoped to this fragment by viewModels(), and getPageState hands out this same instance as
     * the page state.
     */
    val viewModel: NotificationLogViewModel by viewModels<NotificationLogViewModel>()
    override val logTag : String = "NotificationLogFragment"
    override fun getBindingInitializer(): (LayoutInflater) -> NotificationLogBinding = NotificationLogBinding::inflate

    private var adapterRecent: NotificationLogAdapter? = null
    private var adapterOlder: NotificationLogAdapter? = null

    /**
     * Both start at 0 and bindContent resets them to 0 on every bind; onStop also zeroes
     * scrollOffset so it does not carry over past a stop.
     */
    var visitIndex = INITIAL_COUNT
    var scrollOffset = INITIAL_COUNT
    /**
     * Null until set, and onStop treats null the same as true.
     */
    private var isFirstTimeLoad: Boolean? = null
    var isScreenActive = false
    var cachedTitle:String? = null

    override fun getPageState(): Any = viewModel

    /**
     * Gives both section title views their title text plus a ",heading" suffix through the
     * accessibility helper.
     */
    override fun onBindingAttached(binding: NotificationLogBinding) {

        setConcatenatedString(getString(R.string.recent_notifications), ",heading", binding.tvRecentNotificationsTitle)
        setConcatenatedString(getString(R.string.older_notifications), ",heading", binding.tvOlderNotificationsTitle)
    }

    override fun bindContent(binding: NotificationLogBinding) {

        // Start Progress UI
        showProgress(null)

        viewModel.listLiveData.observe(viewLifecycleOwner, onListLiveDataChanged)
        viewModel.cachedDevicesStatus.observe(viewLifecycleOwner, onCachedDevicesStatusChanged)
        viewModel.recentLogs.observe(viewLifecycleOwner, onVisitCountChanged)
        viewModel.noRecentStatus.observe(viewLifecycleOwner, onNoRecentStatusChanged)
        viewModel.visitTime.observe(viewLifecycleOwner, onVisitTimeChanged)

        // Intialise the Index to zero
        visitIndex = INITIAL_COUNT
        scrollOffset = INITIAL_COUNT

        // Starts loading; results come back through the LiveData observed above rather than as a
        // return value.
        viewModel.loadLogs()

        // Screen visit time and visit count
        val device = CommonUtils.getCurrentDevice()
        // The key is the device id followed directly by the suffix, so each device keeps its own
        // count, with "default" when there is no current device; the same key is rebuilt further
        // down and must match this string exactly.
        val visitCountKey = "${device?.deviceId ?: "default"}home_awareness_notifications_log_visit_count"
        // A missing entry counts as 0 visits.
        val visitCount = Storage.getPersistent(visitCountKey)?.value?.toInt() ?: 0

        val screenVisitTimeBFR = viewModel.getScreenVisitTime()
        // Only null is treated as a first visit; a stored time of 0 or less passes this check but
        // is dropped by takeIf, so neither the count nor the banner changes.
        if (screenVisitTimeBFR != null) {
            viewModel.getScreenVisitTime()?.takeIf { it > 0L }?.let {

                // Increase the visit count
                var afterIncreaseVisitCount = visitCount
                logger.error("** $logTag: Screen visit time: BFR: ${it.toInt()} : visitCount: $afterIncreaseVisitCount **")
                afterIncreaseVisitCount = if (it.toString() == "-1") {
                    1
                } else {
                    visitCount + 1
                }

                logger.error("** $logTag: Screen visit time: AFTER: visitCount: $afterIncreaseVisitCount **")
                val key = "${CommonUtils.getCurrentDevice()?.deviceId ?: "default"}home_awareness_notifications_log_visit_count"
                // Example: a stored count of 2 becomes 3 and is written back, and since 3 > 2 the
                // banner is added; a stored 1 becomes 2 and no banner appears.
                Storage.putPersistent(key, afterIncreaseVisitCount.toString())

                // Show Banner
            if (afterIncreaseVisitCount > 2) {
                withBinding(BannerBinder(this, 1))
            }
            }
        } else {
            // First visit: store the current time and start the visit count at 1
            logger.error("** $logTag: Screen visit time is NULL. Insert the systemTime into the Storage **")
            val visitTimeKey = "${CommonUtils.getCurrentDevice()?.deviceId ?: "default"}home_awareness_notifications_log_visit_time"
            // The stored value is the current epoch-millisecond time as a decimal string; no
            // banner is added on this path because the count starts at 1.
            Storage.putPersistent(visitTimeKey, System.currentTimeMillis().toString())
            val key = "${CommonUtils.getCurrentDevice()?.deviceId ?: "default"}home_awareness_notifications_log_visit_count"
            Storage.putPersistent(key, "1")
            logger.error("** $logTag: Screen visit time: AFTER: visitCount: 1 **")
        }

        // The close button's handler gets the binding as well as the fragment.
        binding.bannerClose.setOnClickListener(SilentNotificationsClickListener(binding,this))

        // The index is all that tells these listeners apart, so keep each one paired with its
        // view: 0 the banner's silence link, 1 and 2 the manage-notifications button and text.
        val clickListener0 = NotificationLogClickListener(this,0)
        binding.tvBannerLink.setOnClickListener(clickListener0)

        val clickListener1 = NotificationLogClickListener(this,1)
        binding.btnManageNotifications.setOnClickListener(clickListener1)

        val clickListener2 = NotificationLogClickListener(this,2)
        binding.tvManageNotifications.setOnClickListener(clickListener2)

    }

    /**
     * These are built when the fragment is constructed, so they exist before bindContent registers
     * them; the index is their only difference, so each must stay with the LiveData it is
     * registered on.
     */
    private val onVisitTimeChanged = NotificationLogObserver(this,0)

    private val onListLiveDataChanged = NotificationLogObserver(this,1)

    private val onNoRecentStatusChanged = NotificationLogObserver(this,3)

    private val onCachedDevicesStatusChanged = NotificationLogObserver(this,4)

    private val onVisitCountChanged = NotificationLogObserver(this,5)

    /**
     * Runs on every stop, marking the screen inactive and dropping the scroll offset.
     */
    override fun onStop() {
        super.onStop()
        isScreenActive = false
        scrollOffset = 0

        // The first-load flag is written only while isFirstTimeLoad is true or null; setting it
        // false afterwards makes later stops of this instance skip the write.
        if (isFirstTimeLoad in listOf(true,null)) {
            val sharedPref = preferences
            val editor = sharedPref.edit()
            editor.putBoolean("HANotificationLogsFirstTimeLoad",false)
            // apply() saves in the background, so onStop does not wait on disk.
            editor.apply()
            isFirstTimeLoad =false
        }
    }

    override fun shouldShowAppBar(): Boolean = false

    override fun createView(inflater: LayoutInflater, binding: NotificationLogBinding?): View? {
        // Returns null when there is no binding; otherwise returns the top of the view hierarchy
        // that the binding's root is attached to.
        return binding?.root?.rootView
    }

    companion object {
        private const val INITIAL_COUNT: Int = 0
    }

}
