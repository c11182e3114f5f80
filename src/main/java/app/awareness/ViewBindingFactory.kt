/*
 * Maps an integer index, fixed when the instance is built, to one of 29 behaviours (indices 0 to
 * 28) plus a fallback, all behind one single-argument function. Many indices take a
 * LayoutInflater, inflate a screen layout with no parent and look up its child views by id. They
 * throw NullPointerException naming the first missing id, then wrap the root and chosen children
 * in a binding object. A few indices read a number from WeeklyActivityData or a nullable Long and
 * return it. Others take an existing binding, act on its views and return Unit. Each branch casts
 * p1 without checking, so the caller must pass the type its index expects.
 */
package app.awareness

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.homeapp.altaza.activitydashboard.view.historychart.HAHistoryChart
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeeklyActivityData

import app.binding.HistoryBinding
import app.binding.FragmentAltaZaActivityBinding
import app.binding.FrameBinding
import app.binding.FragmentAltaZaHistoryBinding
import app.binding.AddPhoneNumberBinding
import app.binding.FragmentAltaZaSettingsBinding
import app.binding.DeviceListBinding
import app.binding.SettingsNotificationBinding
import app.binding.EditDeviceBinding
import app.binding.TabPagerBinding2
import app.binding.LearnMoreBinding
import app.binding.SilenceNotificationsBinding
import app.binding.EditScheduleBinding
import app.binding.NewScheduleBinding
import app.binding.NotificationLandingBinding
import app.binding.NotificationLogBinding
import app.binding.SwitchesBinding
import app.binding.NotificationSchedulesBinding

import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * Each instance is one fixed behaviour chosen by index. Because it implements (Any?) -> Any?, it
 * can be handed wherever a plain function value is expected. The index is a val, so an instance
 * built with 9 always inflates the dashboard pager layout. Values outside 0 to 28 are not rejected
 * at construction; they reach the final fallback branch when invoked.
 */
class ViewBindingFactory(val index: Int) : (Any?) -> Any? {
    /**
     * Gets its result by casting p1 to the type the current index needs and running that branch.
     * Branches that produce a value return from inside the when; side-effect branches fall through
     * to the trailing return of Unit. A wrong argument type ends in ClassCastException. A null p1
     * throws in every branch except 6 and 7, the only ones whose cast target is nullable.
     */
    override operator fun invoke(p1: Any?): Any? {
        // The when is used as a statement, not an expression: each branch either returns
        // explicitly or completes and reaches the Unit return below. A new index needs its own
        // branch before else. Without one, that index is routed to the SettingsNotificationBinding
        // cast and throws for any other argument type.
        when (index) {
            0 -> {
                // The cast needs a non-null WeeklyActivityData; null or another type throws before
                // the property is read.
                val dashboardData = p1 as WeeklyActivityData

                // Returns the magnitude of activityChangedInPercent and drops its sign, so -12 and
                // 12 both give 12. A caller that must show whether activity rose or fell has to
                // read the sign from the data itself, not from this result.
                return abs(dashboardData.activityChangedInPercent)
            }

            1 -> {
                // Only the chart is used from the binding passed in; nothing is inflated, and the
                // branch returns Unit through the end of invoke.
                val it = p1 as HistoryBinding
                // Acts on whichever chart object the HistoryBinding holds. The call happens on the
                // caller's thread, so it must run where touching views is allowed.
                it.haHistoryChart.reset()
            }
            2 -> {
                // Every inflating branch starts with this cast, so p1 must be a LayoutInflater;
                // its context decides which themes and resources the inflated views get.
                val inflater = p1 as LayoutInflater
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, not yet attached to anything, and the caller must add it to a hierarchy.
                // With no parent, layout_ attributes on the XML root are not turned into layout
                // parameters here.
                val v: View =
                    inflater.inflate(R.layout.fragment_history_data_calender_view, null, false)
                // findChildViewById searches the root's descendants, not the root itself, and
                // yields null when no view carries the id. The declared type is enforced at this
                // assignment. An id bound to a different widget class throws ClassCastException
                // here, before any of the null checks run.
                val bannerClose: ImageView? =
                    ViewBindings.findChildViewById(v, R.id.bannerClose)
                // All twenty-five lookups in this branch run before the first check, so a
                // ClassCastException from any lookup takes precedence over a missing-id error
                // reported later.
                val barChartLayout: LinearLayout? =
                    ViewBindings.findChildViewById(v, R.id.barChartLayout)
                // Declared as plain View, so any widget class in the XML satisfies this lookup;
                // only absence of the id can fail it.
                val barGraphLineView: View? =
                    ViewBindings.findChildViewById(v, R.id.barGraphLineView)
                // The local is camel case while the resource id is day_bar_graph; missing-id
                // messages use the resource name, so search the layout for the id, not the local.
                val dayBarGraph: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.day_bar_graph)
                val disabledTimeFrontButton: ImageView? =
                    ViewBindings.findChildViewById(v, R.id.disabledTimeFrontButton)
                // The XML element must be this app chart class or a subclass. Indices 1, 3, 4 and
                // 5 later reach a chart through HistoryBinding.haHistoryChart.
                val haHistoryChart: HAHistoryChart? =
                    ViewBindings.findChildViewById(v, R.id.haHistoryChart)
                val historyDataSensitivityBanner: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.history_data_sensitivity_banner)
                val historyInfoLayout: LinearLayout? =
                    ViewBindings.findChildViewById(v, R.id.historyInfoLayout)
                // Indices 3, 4 and 5 reach a progress bar through
                // HistoryBinding.historyProgressBar; the view found here is the one this branch
                // hands to the binding.
                val historyProgressBar: ProgressBar? =
                    ViewBindings.findChildViewById(v, R.id.historyProgressBar)
                val maxActivityHeading: TextView? =
                    ViewBindings.findChildViewById(v, R.id.maxActivityHeading)
                // A Spinner lookup also accepts subclasses such as AppCompatSpinner, so the XML
                // may use either.
                val roomSpinner: Spinner? =
                    ViewBindings.findChildViewById(v, R.id.roomSpinner)
                // roomSpinnerContainer, roomSpinnerLayout, selectTimeLayout, spinnerLayout,
                // timeSpinnerContainer, barChartLayout, barGraphLineView, dayBarGraph, tvSubtitle
                // and tvTitle are all checked below but not given to HistoryBinding. They are
                // still required: deleting one from the layout makes this branch throw.
                val roomSpinnerContainer: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.roomSpinnerContainer)
                val roomSpinnerLayout: LinearLayout? =
                    ViewBindings.findChildViewById(v, R.id.roomSpinnerLayout)
                val selectTimeLayout: LinearLayout? =
                    ViewBindings.findChildViewById(v, R.id.selectTimeLayout)
                val spinnerLayout: LinearLayout? =
                    ViewBindings.findChildViewById(v, R.id.spinnerLayout)
                val timeBackButton: ImageView? =
                    ViewBindings.findChildViewById(v, R.id.timeBackButton)
                // A TextView lookup is also satisfied by a Button or EditText, since both extend
                // TextView; only unrelated widgets trigger a ClassCastException.
                val timeFrameLabel: TextView? =
                    ViewBindings.findChildViewById(v, R.id.timeFrameLabel)
                val timeFrontButton: ImageView? =
                    ViewBindings.findChildViewById(v, R.id.timeFrontButton)
                val timeSpinner: Spinner? =
                    ViewBindings.findChildViewById(v, R.id.timeSpinner)
                val timeSpinnerContainer: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.timeSpinnerContainer)
                val tvBannerLink: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvBannerLink)
                val tvBannerText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvBannerText)
                val tvSubtitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvSubtitle)
                val tvTimezone: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvTimezone)
                val tvTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvTitle)
                // Checks run in lookup order and the first null wins. If both bannerClose and
                // tvTitle were missing, the message would name only bannerClose, and the next run
                // would then reveal tvTitle.
                if (bannerClose == null) {
                    // Throwing rather than returning null means callers never receive a half-built
                    // binding; the exception leaves invoke directly. getResourceName gives the
                    // full package:type/name form, which pins down which id failed.
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.bannerClose
                        )}"
                    )
                }
                // A lookup and its check belong together. Removing the id from the layout while
                // keeping either line makes inflation of this screen fail at runtime, not at
                // compile time.
                if (barChartLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.barChartLayout
                        )}"
                    )
                }
                if (barGraphLineView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.barGraphLineView
                        )}"
                    )
                }
                if (dayBarGraph == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.day_bar_graph
                        )}"
                    )
                }
                if (disabledTimeFrontButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.disabledTimeFrontButton
                        )}"
                    )
                }
                // After each check the compiler smart-casts the local to its non-null type. That
                // is what lets these vals go into the binding constructor below without extra
                // assertions.
                if (haHistoryChart == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.haHistoryChart
                        )}"
                    )
                }
                if (historyDataSensitivityBanner == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.history_data_sensitivity_banner
                        )}"
                    )
                }
                if (historyInfoLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.historyInfoLayout
                        )}"
                    )
                }
                // The check order matches declaration order. Inserting a new lookup out of order
                // changes only which missing id is reported first, not whether inflation fails.
                if (historyProgressBar == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.historyProgressBar
                        )}"
                    )
                }
                if (maxActivityHeading == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.maxActivityHeading
                        )}"
                    )
                }
                if (roomSpinner == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.roomSpinner
                        )}"
                    )
                }
                if (roomSpinnerContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.roomSpinnerContainer
                        )}"
                    )
                }
                if (roomSpinnerLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.roomSpinnerLayout
                        )}"
                    )
                }
                if (selectTimeLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.selectTimeLayout
                        )}"
                    )
                }
                if (spinnerLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.spinnerLayout
                        )}"
                    )
                }
                if (timeBackButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.timeBackButton
                        )}"
                    )
                }
                if (timeFrameLabel == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.timeFrameLabel
                        )}"
                    )
                }
                if (timeFrontButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.timeFrontButton
                        )}"
                    )
                }
                if (timeSpinner == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.timeSpinner
                        )}"
                    )
                }
                if (timeSpinnerContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.timeSpinnerContainer
                        )}"
                    )
                }
                if (tvBannerLink == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvBannerLink
                        )}"
                    )
                }
                if (tvBannerText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvBannerText
                        )}"
                    )
                }
                if (tvSubtitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvSubtitle
                        )}"
                    )
                }
                if (tvTimezone == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvTimezone
                        )}"
                    )
                }
                // This is the last check; reaching the return means all twenty-five children exist
                // and have the declared types.
                if (tvTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvTitle
                        )}"
                    )
                }
                // The root is cast to ConstraintLayout only after every child check passes, so a
                // layout with another root class fails here with ClassCastException rather than a
                // missing-id message. Arguments are positional and passed in alphabetical order of
                // local name. Several neighbours share a type (ImageView, TextView, Spinner), so
                // swapping two of them would still compile while wiring the wrong views.
                return HistoryBinding(
                    (v as ConstraintLayout),
                    bannerClose,
                    disabledTimeFrontButton,
                    haHistoryChart,
                    historyDataSensitivityBanner,
                    historyInfoLayout,
                    historyProgressBar,
                    maxActivityHeading,
                    roomSpinner,
                    timeBackButton,
                    timeFrameLabel,
                    timeFrontButton,
                    timeSpinner,
                    tvBannerLink,
                    tvBannerText,
                    tvTimezone
                )
            }
            // Takes a HistoryBinding, hands its progress bar to ea_2.T and then its chart to
            // ea_2.z, in that order, and returns Unit. Indices 4 and 5 run exactly the same steps,
            // so from a caller's side the three are interchangeable.
            3 -> {
                val it = p1 as HistoryBinding
                // Properties are read from the binding passed in; the two calls below receive the
                // views themselves, not the binding.
                val progressBar = it.historyProgressBar
                ea_2.T(progressBar)
                val historyChart = it.haHistoryChart
                ea_2.z(historyChart)
            }
            // Same steps and order as index 3: progress bar to ea_2.T, then chart to ea_2.z,
            // returning Unit.
            4-> {
                val it = p1 as HistoryBinding
                val progressBar = it.historyProgressBar
                ea_2.T(progressBar)
                val historyChart = it.haHistoryChart
                ea_2.z(historyChart)
            }
            // Same steps and order as indices 3 and 4; any change to one of these three branches
            // is not shared with the others.
            5-> {
                val it = p1 as HistoryBinding
                val progressBar = it.historyProgressBar
                ea_2.T(progressBar)
                val historyChart = it.haHistoryChart
                ea_2.z(historyChart)
            }
            6 -> {
                // The nullable cast accepts null but still rejects a boxed Int or Double, so the
                // caller must pass a Long or null.
                val dashboardData = p1 as Long?

                return dashboardData ?: 0L
            }
            // Same null-to-zero mapping as index 6: null gives 0L, any Long is returned as given.
            7 -> {
                val dashboardData = p1 as Long?

                return dashboardData ?: 0L
            }
            8 -> {
                // This branch does no lookups of its own. Its result is whatever
                // FragmentAltaZaActivityBinding.inflate returns for this inflater and a null
                // second argument.
                val inflater = p1 as LayoutInflater
                return FragmentAltaZaActivityBinding.inflate(inflater, null)
            }
            // Builds TabPagerBinding2 for the dashboard layout from three required children.
            // viewBorder must exist for inflation to succeed but is not handed to the binding.
            9 -> {
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_altaza_dashboard, null, false)
                val tabAltaZaDashboard: TabLayout? =
                    ViewBindings.findChildViewById(v, R.id.tabAltaZaDashboard)
                val viewBorder: View? =
                    ViewBindings.findChildViewById(v, R.id.viewBorder)
                // ViewPager2 is a final class, so the XML element must be exactly ViewPager2 for
                // this assignment to succeed.
                val viewPager: ViewPager2? =
                    ViewBindings.findChildViewById(v, R.id.viewPager)
                if (tabAltaZaDashboard == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tabAltaZaDashboard
                        )}"
                    )
                }
                if (viewBorder == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.viewBorder
                        )}"
                    )
                }
                if (viewPager == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.viewPager
                        )}"
                    )
                }
                // The pager is passed before the tab layout, the reverse of lookup order. The two
                // have different types, so a swap would not compile.
                return TabPagerBinding2(
                    (v as ConstraintLayout),
                    viewPager,
                    tabAltaZaDashboard
                )
            }
            10 -> {
                // Wraps a layout whose root must be a FrameLayout. No children are looked up, so
                // the only failures are a null inflate result, reported as
                // NullPointerException("rootView"), or a root of another class, reported as
                // ClassCastException.
                val inflater = p1 as LayoutInflater
                val rootView =
                    inflater.inflate(R.layout.fragment_home_awareness, null, false)
                        ?: throw NullPointerException("rootView")

                // The binding holds only the root; screens built from it must find their children
                // some other way.
                return FrameBinding((rootView as FrameLayout))
            }
            11 -> {
                val inflater = p1 as LayoutInflater
                // Delegates like index 8: no ids are looked up here, and the result comes straight
                // from FragmentAltaZaHistoryBinding.inflate with a null second argument.
                return FragmentAltaZaHistoryBinding.inflate(inflater, null)
            }
            12 -> {
                // Same input type as index 0; passing anything else throws ClassCastException.
                val historyData = p1 as WeeklyActivityData
                // absoluteValue is the property form of abs, so indices 0 and 12 give the same
                // result for the same data: -7 gives 7 and 7 gives 7.
                return historyData.activityChangedInPercent.absoluteValue
            }
            13 -> {
                val inflater = p1 as LayoutInflater
                // Delegates to FragmentAltaZaSettingsBinding.inflate with a null second argument;
                // no lookups or checks happen in this branch.
                return FragmentAltaZaSettingsBinding.inflate(inflater, null)
            }
            14 -> {
                // The only branch whose root must be a RelativeLayout. All four children it looks
                // up are passed to LearnMoreBinding, so each id is needed both to inflate and by
                // the binding.
                val inflater: LayoutInflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_learn_more, null, false)
                // Declared first and assigned below rather than initialised in place. Each val is
                // assigned exactly once before its check, so behaviour matches the initialised
                // style used in other branches.
                val closeScreen: ImageView?
                val headerText: TextView?
                val okayBtn: PrimaryButton?
                val recyclerViewActivityFAQ: RecyclerView?
                closeScreen = ViewBindings.findChildViewById(view, R.id.close_screen)
                headerText = ViewBindings.findChildViewById(view, R.id.headerText)
                okayBtn = ViewBindings.findChildViewById(view, R.id.okayBtn)
                // RecyclerView subclasses also satisfy this lookup; only an unrelated widget class
                // throws.
                recyclerViewActivityFAQ = ViewBindings.findChildViewById(view, R.id.recyclerViewActivityFAQ)
                if (closeScreen == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.close_screen
                        )}"
                    )
                }
                if (headerText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.headerText
                        )}"
                    )
                }
                if (okayBtn == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.okayBtn
                        )}"
                    )
                }
                if (recyclerViewActivityFAQ == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.recyclerViewActivityFAQ
                        )}"
                    )
                }
                // The root is cast to RelativeLayout only after all four checks, so a layout whose
                // root is a ConstraintLayout would fail here with ClassCastException.
                return LearnMoreBinding(
                    (view as RelativeLayout),
                    closeScreen,
                    headerText,
                    okayBtn,
                    recyclerViewActivityFAQ
                )
            }
            15 -> {
                // Builds NotificationLogBinding from eighteen looked-up children.
                // olderNotificationsLayout, recentNotificationsLayout and
                // tvAdjustYourNotifications are required but not passed on, so the layout must
                // keep them for inflation to succeed.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_notification_log, null, false)
                val bannerClose: ImageView? =
                    ViewBindings.findChildViewById(v, R.id.bannerClose)
                // PrimaryButton is an app class; the XML element must be PrimaryButton or a
                // subclass, not a plain Button.
                val btnManageNotifications: PrimaryButton? =
                    ViewBindings.findChildViewById(v, R.id.btnManageNotifications)
                val noOlderNotificationLogsDesc: TextView? =
                    ViewBindings.findChildViewById(v, R.id.no_older_notification_logs_desc)
                // NestedScrollView here comes from androidx core; a platform ScrollView in the XML
                // would fail this assignment.
                val notificationsContainer: NestedScrollView? =
                    ViewBindings.findChildViewById(v, R.id.notificationsContainer)
                val notificationsOffContainer: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.notificationsOffContainer)
                // LinearLayoutCompat does not extend LinearLayout, so a plain LinearLayout element
                // under this id would throw ClassCastException here.
                val olderNotificationsLayout: LinearLayoutCompat? =
                    ViewBindings.findChildViewById(v, R.id.older_notifications_layout)
                val olderNotificationsRecyclerView: RecyclerView? =
                    ViewBindings.findChildViewById(v, R.id.older_notifications_recycler_view)
                val recentNotificationsLayout: LinearLayoutCompat? =
                    ViewBindings.findChildViewById(v, R.id.recent_notifications_layout)
                val recentNotificationsRecyclerView: RecyclerView? =
                    ViewBindings.findChildViewById(v, R.id.recent_notifications_recycler_view)
                // sensitivityBannerLayout is the view index 16 later reads through
                // NotificationLogBinding.sensitivityBannerLayout.
                val sensitivityBannerLayout: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.sensitivity_banner_layout)
                val tvAdjustYourNotifications: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvAdjustYourNotifications)
                val tvBannerLink: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvBannerLink)
                val tvBannerText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvBannerText)
                val tvManageNotifications: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvManageNotifications)
                val tvNotificationsOffSubtitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvNotificationsOffSubtitle)
                val tvNotificationsOffTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvNotificationsOffTitle)
                val tvOlderNotificationsTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvOlderNotificationsTitle)
                val tvRecentNotificationsTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvRecentNotificationsTitle)
                // Same first-missing-wins rule as the history branch, applied to this branch's own
                // eighteen ids in declaration order.
                if (bannerClose == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.bannerClose
                        )}"
                    )
                }
                if (btnManageNotifications == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.btnManageNotifications
                        )}"
                    )
                }
                // The resource id uses snake case (no_older_notification_logs_desc) while the
                // local is camel case; search the layout by the id from the message.
                if (noOlderNotificationLogsDesc == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.no_older_notification_logs_desc
                        )}"
                    )
                }
                if (notificationsContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.notificationsContainer
                        )}"
                    )
                }
                if (notificationsOffContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.notificationsOffContainer
                        )}"
                    )
                }
                if (olderNotificationsLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.older_notifications_layout
                        )}"
                    )
                }
                if (olderNotificationsRecyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.older_notifications_recycler_view
                        )}"
                    )
                }
                if (recentNotificationsLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.recent_notifications_layout
                        )}"
                    )
                }
                if (recentNotificationsRecyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.recent_notifications_recycler_view
                        )}"
                    )
                }
                if (sensitivityBannerLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.sensitivity_banner_layout
                        )}"
                    )
                }
                if (tvAdjustYourNotifications == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvAdjustYourNotifications
                        )}"
                    )
                }
                if (tvBannerLink == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvBannerLink
                        )}"
                    )
                }
                if (tvBannerText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvBannerText
                        )}"
                    )
                }
                if (tvManageNotifications == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvManageNotifications
                        )}"
                    )
                }
                if (tvNotificationsOffSubtitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvNotificationsOffSubtitle
                        )}"
                    )
                }
                if (tvNotificationsOffTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvNotificationsOffTitle
                        )}"
                    )
                }
                if (tvOlderNotificationsTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvOlderNotificationsTitle
                        )}"
                    )
                }
                if (tvRecentNotificationsTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvRecentNotificationsTitle
                        )}"
                    )
                }
                // Fifteen children plus the root are passed; the two recycler views sit between
                // notificationsOffContainer and sensitivityBannerLayout. Keep these positions
                // aligned with the constructor when adding views, because many arguments are
                // TextViews.
                return NotificationLogBinding(
                    (v as ConstraintLayout),
                    bannerClose,
                    btnManageNotifications,
                    noOlderNotificationLogsDesc,
                    notificationsContainer,
                    notificationsOffContainer,
                    olderNotificationsRecyclerView,
                    recentNotificationsRecyclerView,
                    sensitivityBannerLayout,
                    tvBannerLink,
                    tvBannerText,
                    tvManageNotifications,
                    tvNotificationsOffSubtitle,
                    tvNotificationsOffTitle,
                    tvOlderNotificationsTitle,
                    tvRecentNotificationsTitle
                )
            }
            16 -> {
                // Takes a NotificationLogBinding, such as the one index 15 returns, and passes its
                // sensitivity banner layout to ea_2.z. The branch returns Unit.
                val it = p1 as NotificationLogBinding
                val sensitivityBannerLayout = it.sensitivityBannerLayout
                ea_2.z(sensitivityBannerLayout)
            }
            17 -> {
                // Builds SilenceNotificationsBinding from eleven required children. descText is
                // checked but not passed, while the five radio buttons and their group all go to
                // the binding.
                val inflater: LayoutInflater = p1 as LayoutInflater
                val view = inflater.inflate(R.layout.fragment_silence_notifications, null, false)
                val applyButton: PrimaryButton?
                val cancelButton: SecondaryButton?
                val closeButton: ImageView?
                val descText: TextView?
                val pauseTypeRadioGroup: RadioGroup?
                val radio30min: AppCompatRadioButton?
                val radio60min: AppCompatRadioButton?
                val radio90min: AppCompatRadioButton?
                val rs_subHeaderTitle: TextView?
                val turnOffNotifications: AppCompatRadioButton?
                val untilNextSchedule: AppCompatRadioButton?
                applyButton = ViewBindings.findChildViewById(view, R.id.applyButton)
                // SecondaryButton is an app class; the XML element under cancelButton must be that
                // class or a subclass.
                cancelButton = ViewBindings.findChildViewById(view, R.id.cancelButton)
                closeButton = ViewBindings.findChildViewById(view, R.id.closeButton)
                descText = ViewBindings.findChildViewById(view, R.id.descText)
                // RadioGroup extends LinearLayout; the lookup needs the group itself, separate
                // from the buttons it contains.
                pauseTypeRadioGroup = ViewBindings.findChildViewById(view, R.id.pauseTypeRadioGroup)
                // An XML RadioButton only becomes an AppCompatRadioButton when the inflater
                // carries AppCompat's view factory. With a plain inflater these five assignments
                // would throw ClassCastException, so the inflater passed in matters here.
                radio30min = ViewBindings.findChildViewById(view, R.id.radio30min)
                radio60min = ViewBindings.findChildViewById(view, R.id.radio60min)
                radio90min = ViewBindings.findChildViewById(view, R.id.radio90min)
                // The local keeps the resource id's snake case, rs_subHeaderTitle, and is passed
                // to the binding under that name.
                rs_subHeaderTitle = ViewBindings.findChildViewById(view, R.id.rs_subHeaderTitle)
                turnOffNotifications = ViewBindings.findChildViewById(view, R.id.turnOffNotifications)
                untilNextSchedule = ViewBindings.findChildViewById(view, R.id.untilNextSchedule)
                if (applyButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.applyButton
                        )}"
                    )
                }
                if (cancelButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.cancelButton
                        )}"
                    )
                }
                if (closeButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.closeButton
                        )}"
                    )
                }
                if (descText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.descText
                        )}"
                    )
                }
                if (pauseTypeRadioGroup == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.pauseTypeRadioGroup
                        )}"
                    )
                }
                if (radio30min == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.radio30min
                        )}"
                    )
                }
                if (radio60min == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.radio60min
                        )}"
                    )
                }
                if (radio90min == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.radio90min
                        )}"
                    )
                }
                if (rs_subHeaderTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.rs_subHeaderTitle
                        )}"
                    )
                }
                if (turnOffNotifications == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.turnOffNotifications
                        )}"
                    )
                }
                if (untilNextSchedule == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.untilNextSchedule
                        )}"
                    )
                }
                // Ten children plus the root are passed in alphabetical order of local name. The
                // radio buttons share one type, so their relative order must match the constructor
                // exactly.
                return SilenceNotificationsBinding(
                    (view as ConstraintLayout),
                    applyButton,
                    cancelButton,
                    closeButton,
                    pauseTypeRadioGroup,
                    radio30min,
                    radio60min,
                    radio90min,
                    rs_subHeaderTitle,
                    turnOffNotifications,
                    untilNextSchedule
                )
            }
            18 -> {
                // Builds EditScheduleBinding from seventeen required children, of which nine plus
                // the root reach the binding. The start-time and end-time containers and labels
                // must exist even where unused.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_edit_schedule, null, false)
                // Local names here do not follow the ids: rsSubHeader is the view with id
                // EndTimeSpinner and must be a RelativeLayout.
                val rsSubHeader: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.EndTimeSpinner)
                val btnSave: PrimaryButton? =
                    ViewBindings.findChildViewById(v, R.id.btnSave)
                // createSchedule, daysText, endTimeCon, rsSubHeader, defaultTextView,
                // startTimeCon, startTimeSpinner and timeConstrain are checked below but never
                // passed on.
                val createSchedule: TextView? =
                    ViewBindings.findChildViewById(v, R.id.create_schedule_text)
                val recyclerView: RecyclerView? =
                    ViewBindings.findChildViewById(v, R.id.day_recyclerView)
                val daysText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.days_text)
                val edtName: TextInputEditText? =
                    ViewBindings.findChildViewById(v, R.id.edtName)
                val edtNameLayout: TextInputLayout? =
                    ViewBindings.findChildViewById(v, R.id.edtNameLayout)
                val endTimeCon: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.end_time_con)
                val endTimeText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.end_time_text)
                // headerTitle is the view with id remove_schedule_btn and is declared as TextView.
                // A Button under that id still passes because Button extends TextView.
                val headerTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.remove_schedule_btn)
                val defaultTextView: TextView? =
                    ViewBindings.findChildViewById(v, R.id.schedule_name_text)
                // Start and end spinners are separate ids; both must exist or the branch throws
                // before returning.
                val spinnerEndTime: Spinner? =
                    ViewBindings.findChildViewById(v, R.id.spinner_end_time)
                val spinnerStartTime: Spinner? =
                    ViewBindings.findChildViewById(v, R.id.spinner_start_time)
                val startTimeCon: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.start_time_con)
                val startTimeSpinner: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.startTimeSpinner)
                val startTimeText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.start_time_text)
                val timeConstrain: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.time_constrain)
                // The message names EndTimeSpinner, the resource id, not the local rsSubHeader.
                if (rsSubHeader == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.EndTimeSpinner
                        )}"
                    )
                }
                if (btnSave == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.btnSave
                        )}"
                    )
                }
                if (createSchedule == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.create_schedule_text
                        )}"
                    )
                }
                if (recyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.day_recyclerView
                        )}"
                    )
                }
                if (daysText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.days_text
                        )}"
                    )
                }
                if (edtName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.edtName
                        )}"
                    )
                }
                if (edtNameLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.edtNameLayout
                        )}"
                    )
                }
                if (endTimeCon == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.end_time_con
                        )}"
                    )
                }
                if (endTimeText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.end_time_text
                        )}"
                    )
                }
                // A failure here reports remove_schedule_btn; the index 19 branch never looks this
                // id up.
                if (headerTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.remove_schedule_btn
                        )}"
                    )
                }
                if (defaultTextView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.schedule_name_text
                        )}"
                    )
                }
                if (spinnerEndTime == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.spinner_end_time
                        )}"
                    )
                }
                if (spinnerStartTime == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.spinner_start_time
                        )}"
                    )
                }
                if (startTimeCon == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.start_time_con
                        )}"
                    )
                }
                if (startTimeSpinner == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.startTimeSpinner
                        )}"
                    )
                }
                if (startTimeText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.start_time_text
                        )}"
                    )
                }
                if (timeConstrain == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.time_constrain
                        )}"
                    )
                }
                // headerTitle, the remove_schedule_btn view, is passed between endTimeText and
                // spinnerEndTime. It is the one argument the new-schedule binding at index 19 does
                // not receive.
                return EditScheduleBinding(
                    (v as ConstraintLayout),
                    btnSave,
                    recyclerView,
                    edtName,
                    edtNameLayout,
                    endTimeText,
                    headerTitle,
                    spinnerEndTime,
                    spinnerStartTime,
                    startTimeText
                )
            }
            19 -> {
                // Same lookups and checks as index 18 but against fragment_new_schedule, minus
                // remove_schedule_btn. That id is neither looked up nor required, so this layout
                // may omit it.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_new_schedule, null, false)
                // As in index 18, the local rsSubHeader is the view with id EndTimeSpinner and
                // must be a RelativeLayout.
                val rsSubHeader: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.EndTimeSpinner)
                val btnSave: PrimaryButton? =
                    ViewBindings.findChildViewById(v, R.id.btnSave)
                val createSchedule: TextView? =
                    ViewBindings.findChildViewById(v, R.id.create_schedule_text)
                val recyclerView: RecyclerView? =
                    ViewBindings.findChildViewById(v, R.id.day_recyclerView)
                val daysText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.days_text)
                val edtName: TextInputEditText? =
                    ViewBindings.findChildViewById(v, R.id.edtName)
                val edtNameLayout: TextInputLayout? =
                    ViewBindings.findChildViewById(v, R.id.edtNameLayout)
                val endTimeCon: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.end_time_con)
                val endTimeText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.end_time_text)
                val defaultTextView: TextView? =
                    ViewBindings.findChildViewById(v, R.id.schedule_name_text)
                val spinnerEndTime: Spinner? =
                    ViewBindings.findChildViewById(v, R.id.spinner_end_time)
                val spinnerStartTime: Spinner? =
                    ViewBindings.findChildViewById(v, R.id.spinner_start_time)
                val startTimeCon: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.start_time_con)
                val startTimeSpinner: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.startTimeSpinner)
                val startTimeText: TextView? =
                    ViewBindings.findChildViewById(v, R.id.start_time_text)
                val timeConstrain: ConstraintLayout? =
                    ViewBindings.findChildViewById(v, R.id.time_constrain)
                if (rsSubHeader == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.EndTimeSpinner
                        )}"
                    )
                }
                if (btnSave == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.btnSave
                        )}"
                    )
                }
                if (createSchedule == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.create_schedule_text
                        )}"
                    )
                }
                if (recyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.day_recyclerView
                        )}"
                    )
                }
                if (daysText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.days_text
                        )}"
                    )
                }
                if (edtName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.edtName
                        )}"
                    )
                }
                if (edtNameLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.edtNameLayout
                        )}"
                    )
                }
                if (endTimeCon == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.end_time_con
                        )}"
                    )
                }
                if (endTimeText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.end_time_text
                        )}"
                    )
                }
                if (defaultTextView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.schedule_name_text
                        )}"
                    )
                }
                if (spinnerEndTime == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.spinner_end_time
                        )}"
                    )
                }
                if (spinnerStartTime == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.spinner_start_time
                        )}"
                    )
                }
                if (startTimeCon == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.start_time_con
                        )}"
                    )
                }
                if (startTimeSpinner == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.startTimeSpinner
                        )}"
                    )
                }
                if (startTimeText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.start_time_text
                        )}"
                    )
                }
                if (timeConstrain == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.time_constrain
                        )}"
                    )
                }
                // Eight children plus the root: the index 18 argument list without headerTitle, in
                // the same relative order.
                return NewScheduleBinding(
                    (v as ConstraintLayout),
                    btnSave,
                    recyclerView,
                    edtName,
                    edtNameLayout,
                    endTimeText,
                    spinnerEndTime,
                    spinnerStartTime,
                    startTimeText
                )
            }
            20 -> {
                // Builds NotificationLandingBinding from eight required children, of which only
                // four plus the root reach the binding. heading, notifications, tvDeviceOffline
                // and tvSubEnableNotifications must exist anyway.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_notification_landing, null, false)
                val enableNotificationBanner: ConstraintLayout?
                val heading: TextView?
                val notificationStatusSwitch: Switch?
                val notifications: TextView?
                val notificationsMenuRecyclerView: RecyclerView?
                val tvDeviceOffline: TextView?
                val tvGoToSettings: TextView?
                val tvSubEnableNotifications: TextView?
                enableNotificationBanner = ViewBindings.findChildViewById(v, R.id.enableNotificationBanner)
                heading = ViewBindings.findChildViewById(v, R.id.heading)
                // Switch is the platform widget. SwitchCompat and the Material switch do not
                // extend it, so either in the XML would throw ClassCastException here.
                notificationStatusSwitch = ViewBindings.findChildViewById(v, R.id.notificationStatusSwitch)
                notifications = ViewBindings.findChildViewById(v, R.id.notifications)
                // The lookup is split across two lines but behaves like the single-line
                // assignments around it.
                notificationsMenuRecyclerView =
                    ViewBindings.findChildViewById(v, R.id.notificationsMenuRecyclerView)
                tvDeviceOffline = ViewBindings.findChildViewById(v, R.id.tvDeviceOffline)
                tvGoToSettings = ViewBindings.findChildViewById(v, R.id.tvGoToSettings)
                tvSubEnableNotifications = ViewBindings.findChildViewById(v, R.id.tvSubEnableNotifications)
                if (enableNotificationBanner == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.enableNotificationBanner
                        )}"
                    )
                }
                if (heading == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.heading
                        )}"
                    )
                }
                if (notificationStatusSwitch == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.notificationStatusSwitch
                        )}"
                    )
                }
                if (notifications == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.notifications
                        )}"
                    )
                }
                if (notificationsMenuRecyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.notificationsMenuRecyclerView
                        )}"
                    )
                }
                if (tvDeviceOffline == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvDeviceOffline
                        )}"
                    )
                }
                if (tvGoToSettings == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvGoToSettings
                        )}"
                    )
                }
                if (tvSubEnableNotifications == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvSubEnableNotifications
                        )}"
                    )
                }
                // The banner, switch, recycler view and settings link are passed in that order
                // after the root.
                return NotificationLandingBinding(
                    (v as ConstraintLayout),
                    enableNotificationBanner,
                    notificationStatusSwitch,
                    notificationsMenuRecyclerView,
                    tvGoToSettings
                )
            }
            21 -> {
                // Builds NotificationSchedulesBinding from four required children, all of which
                // are passed on.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_notification_schedules, null, false)
                val addScheduleBtn: PrimaryButton? =
                    ViewBindings.findChildViewById(v, R.id.add_schedule_btn)
                // headerTitle comes from notification_schedule_heading and subHeaderTitle from
                // notification_schedule_subheading; both are TextViews.
                val headerTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.notification_schedule_heading)
                val subHeaderTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.notification_schedule_subheading)
                val recyclerView: RecyclerView? =
                    ViewBindings.findChildViewById(v, R.id.recyclerView)
                if (addScheduleBtn == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.add_schedule_btn
                        )}"
                    )
                }
                if (headerTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.notification_schedule_heading
                        )}"
                    )
                }
                if (subHeaderTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.notification_schedule_subheading
                        )}"
                    )
                }
                if (recyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.recyclerView
                        )}"
                    )
                }
                // This constructor takes the root third, after the two heading views, while every
                // other branch here puts the root first. The two headings share a type, so
                // swapping them would compile without error.
                return NotificationSchedulesBinding(
                    headerTitle,
                    subHeaderTitle,
                    (v as ConstraintLayout),
                    recyclerView,
                    addScheduleBtn
                )
            }
            22 -> {
                // Inflates the accessibility layout into SwitchesBinding. Eight children are
                // required; only the heading and the two switches go to the binding with the root.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_accessibility, null, false)
                val accessibilitySettingsHeading: TextView?
                val animatedDisplayLayout: LinearLayout?
                val animatedDisplaySwitch: Switch?
                val dividerView: View?
                val highContrastModeLayout: LinearLayout?
                val highContrastModeSwitch: Switch?
                val menudesc: TextView?
                val menuName: TextView?
                accessibilitySettingsHeading = ViewBindings.findChildViewById(v, R.id.accessibility_settings_heading)
                animatedDisplayLayout = ViewBindings.findChildViewById(v, R.id.animated_display_layout)
                // Both switches are platform Switch; as in index 20, a SwitchCompat element would
                // fail this assignment.
                animatedDisplaySwitch = ViewBindings.findChildViewById(v, R.id.animated_display_switch)
                dividerView = ViewBindings.findChildViewById(v, R.id.divider_view)
                highContrastModeLayout = ViewBindings.findChildViewById(v, R.id.high_contrast_mode_layout)
                highContrastModeSwitch = ViewBindings.findChildViewById(v, R.id.high_contrast_mode_switch)
                // The resource id is menuDesc while the local is menudesc; the message reports the
                // resource name.
                menudesc = ViewBindings.findChildViewById(v, R.id.menuDesc)
                menuName = ViewBindings.findChildViewById(v, R.id.menuName)
                if (accessibilitySettingsHeading == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.accessibility_settings_heading
                        )}"
                    )
                }
                if (animatedDisplayLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.animated_display_layout
                        )}"
                    )
                }
                if (animatedDisplaySwitch == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.animated_display_switch
                        )}"
                    )
                }
                if (dividerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.divider_view
                        )}"
                    )
                }
                if (highContrastModeLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.high_contrast_mode_layout
                        )}"
                    )
                }
                if (highContrastModeSwitch == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.high_contrast_mode_switch
                        )}"
                    )
                }
                if (menudesc == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.menuDesc
                        )}"
                    )
                }
                if (menuName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.menuName
                        )}"
                    )
                }
                // The two switches are both Switch, so their order here must match the constructor
                // or the toggles would be wired to the wrong settings.
                return SwitchesBinding(
                    (v as ConstraintLayout),
                    accessibilitySettingsHeading,
                    animatedDisplaySwitch,
                    highContrastModeSwitch
                )
            }
            23 -> {
                // Builds AddPhoneNumberBinding from nine required children. descText,
                // phoneNumberText, subHeadress and wifiNameContainer must exist but are not passed
                // on.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_settings_add_phone_number, null, false)
                val closeButton: ImageView?
                val descText: TextView?
                val duplicatePhoneNumber: TextView?
                val phoneNumberEditText: EditText?
                val phoneNumberText: TextView?
                val subHeadress: TextView?
                val validPhoneNumber: TextView?
                val verifyButton: PrimaryButton?
                val wifiNameContainer: ConstraintLayout?
                closeButton = ViewBindings.findChildViewById(v, R.id.close_button)
                descText = ViewBindings.findChildViewById(v, R.id.descText)
                duplicatePhoneNumber = ViewBindings.findChildViewById(v, R.id.duplicate_phone_number)
                // EditText is satisfied by subclasses such as AppCompatEditText or
                // TextInputEditText, so the XML may use either.
                phoneNumberEditText = ViewBindings.findChildViewById(v, R.id.phoneNumberEditText)
                phoneNumberText = ViewBindings.findChildViewById(v, R.id.phoneNumberText)
                // R ids are shared across the app, so rs_subHeaderTitle can also appear in index
                // 17's layout. Each lookup only searches the root inflated in its own branch.
                subHeadress = ViewBindings.findChildViewById(v, R.id.rs_subHeaderTitle)
                validPhoneNumber = ViewBindings.findChildViewById(v, R.id.valid_phone_number)
                verifyButton = ViewBindings.findChildViewById(v, R.id.verifyButton)
                wifiNameContainer = ViewBindings.findChildViewById(v, R.id.wifiNameContainer)
                if (closeButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.close_button
                        )}"
                    )
                }
                if (descText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.descText
                        )}"
                    )
                }
                if (duplicatePhoneNumber == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.duplicate_phone_number
                        )}"
                    )
                }
                if (phoneNumberEditText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.phoneNumberEditText
                        )}"
                    )
                }
                if (phoneNumberText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.phoneNumberText
                        )}"
                    )
                }
                if (subHeadress == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.rs_subHeaderTitle
                        )}"
                    )
                }
                if (validPhoneNumber == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.valid_phone_number
                        )}"
                    )
                }
                if (verifyButton == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.verifyButton
                        )}"
                    )
                }
                if (wifiNameContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.wifiNameContainer
                        )}"
                    )
                }
                // duplicatePhoneNumber and validPhoneNumber are both TextViews and sit on either
                // side of the edit text; their positions must match the constructor.
                return AddPhoneNumberBinding(
                    (v as ConstraintLayout),
                    closeButton,
                    duplicatePhoneNumber,
                    phoneNumberEditText,
                    validPhoneNumber,
                    verifyButton
                )
            }
            24 -> {
                // Builds DeviceListBinding from five required children. headerTitle and
                // subHeaderTitle are checked but not passed; the add button, list and FAQ text go
                // to the binding.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_home_awareness_settings_devices, null, false)
                val btnAddDevice: PrimaryButton? =
                    ViewBindings.findChildViewById(v, R.id.btnAddDevice)
                val headerTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.headerTitle)
                val recyclerView: RecyclerView? =
                    ViewBindings.findChildViewById(v, R.id.recyclerView)
                val subHeaderTitle: TextView? =
                    ViewBindings.findChildViewById(v, R.id.subHeaderTitle)
                val tvDeviceFaq: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvDeviceFaq)
                if (btnAddDevice == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.btnAddDevice
                        )}"
                    )
                }
                if (headerTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.headerTitle
                        )}"
                    )
                }
                if (recyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.recyclerView
                        )}"
                    )
                }
                if (subHeaderTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.subHeaderTitle
                        )}"
                    )
                }
                if (tvDeviceFaq == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvDeviceFaq
                        )}"
                    )
                }
                // Three children plus the root, in the order button, list, FAQ text.
                return DeviceListBinding(
                    (v as ConstraintLayout),
                    btnAddDevice,
                    recyclerView,
                    tvDeviceFaq
                )
            }
            25-> {
                // Sets enabled to true on the view DeviceListBinding exposes as actionButton and
                // returns Unit. Index 26 is its counterpart; neither changes visibility.
                val it = p1 as DeviceListBinding
                val loader = it.actionButton
                loader.setEnabled(true)
            }
            26 -> {
                // Sets enabled to false on the same actionButton property. A disabled view stays
                // on screen but no longer performs clicks.
                val it = p1 as DeviceListBinding
                val loader = it.actionButton
                loader.setEnabled(false)
            }
            27 -> {
                // Builds EditDeviceBinding from eighteen required children. The divider, offline
                // container, spinner container, offline texts and two labels are checked but not
                // passed on; eleven children reach the binding.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(
                        R.layout.fragment_home_awareness_settings_edit_device,
                        null,
                        false
                    )
                val btnRemoveDevice: SecondaryButton? =
                    ViewBindings.findChildViewById(v, R.id.btnRemoveDevice)
                val btnSave: PrimaryButton? =
                    ViewBindings.findChildViewById(v, R.id.btnSave)
                val dividerView: View? =
                    ViewBindings.findChildViewById(v, R.id.dividerView)
                val edtCustomName: EditText? =
                    ViewBindings.findChildViewById(v, R.id.edtCustomName)
                val edtDeviceName: EditText? =
                    ViewBindings.findChildViewById(v, R.id.edtDeviceName)
                // Like the radio buttons in index 17, an XML ImageView only becomes
                // AppCompatImageView when the inflater uses AppCompat's factory. Otherwise these
                // two assignments throw ClassCastException.
                val imgCustomRoomNameError: AppCompatImageView? =
                    ViewBindings.findChildViewById(v, R.id.imgCustomRoomNameError)
                val imgDeviceNameError: AppCompatImageView? =
                    ViewBindings.findChildViewById(v, R.id.imgDeviceNameError)
                // layoutErrorOfflineDeviceContainer and rlSpinnerContainer are both
                // RelativeLayout; only their presence matters here.
                val layoutErrorOfflineDeviceContainer: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.layoutErrorOfflineDeviceContainer)
                val rlSpinnerContainer: RelativeLayout? =
                    ViewBindings.findChildViewById(v, R.id.rlSpinnerContainer)
                val spinner: Spinner? =
                    ViewBindings.findChildViewById(v, R.id.spinner)
                val tvCustomNameLabel: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvCustomNameLabel)
                val tvDeviceLabel: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvDeviceLabel)
                val tvDeviceOfflineDesc: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvDeviceOfflineDesc)
                val tvErrorCustomRoomName: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvErrorCustomRoomName)
                // The three error text views are separate ids and all must exist, even if a screen
                // only ever shows one at a time.
                val tvErrorDeviceNameCharLimit: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvErrorDeviceNameCharLimit)
                val tvErrorDuplicateRoomName: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvErrorDuplicateRoomName)
                val tvRoomLabel: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvRoomLabel)
                val tvSettingsDeviceOffline: TextView? =
                    ViewBindings.findChildViewById(v, R.id.tvSettingsDeviceOffline)
                if (btnRemoveDevice == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.btnRemoveDevice
                        )}"
                    )
                }
                if (btnSave == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.btnSave
                        )}"
                    )
                }
                if (dividerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.dividerView
                        )}"
                    )
                }
                if (edtCustomName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.edtCustomName
                        )}"
                    )
                }
                if (edtDeviceName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.edtDeviceName
                        )}"
                    )
                }
                if (imgCustomRoomNameError == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.imgCustomRoomNameError
                        )}"
                    )
                }
                if (imgDeviceNameError == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.imgDeviceNameError
                        )}"
                    )
                }
                if (layoutErrorOfflineDeviceContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.layoutErrorOfflineDeviceContainer
                        )}"
                    )
                }
                if (rlSpinnerContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.rlSpinnerContainer
                        )}"
                    )
                }
                if (spinner == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.spinner
                        )}"
                    )
                }
                if (tvCustomNameLabel == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvCustomNameLabel
                        )}"
                    )
                }
                if (tvDeviceLabel == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvDeviceLabel
                        )}"
                    )
                }
                if (tvDeviceOfflineDesc == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvDeviceOfflineDesc
                        )}"
                    )
                }
                if (tvErrorCustomRoomName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvErrorCustomRoomName
                        )}"
                    )
                }
                if (tvErrorDeviceNameCharLimit == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvErrorDeviceNameCharLimit
                        )}"
                    )
                }
                if (tvErrorDuplicateRoomName == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvErrorDuplicateRoomName
                        )}"
                    )
                }
                if (tvRoomLabel == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvRoomLabel
                        )}"
                    )
                }
                if (tvSettingsDeviceOffline == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.tvSettingsDeviceOffline
                        )}"
                    )
                }
                // The two error images share a type, as do the three error texts, so their order
                // must follow the constructor exactly to keep each message beside its field.
                return EditDeviceBinding(
                    (v as ConstraintLayout),
                    btnRemoveDevice,
                    btnSave,
                    edtCustomName,
                    edtDeviceName,
                    imgCustomRoomNameError,
                    imgDeviceNameError,
                    spinner,
                    tvCustomNameLabel,
                    tvErrorCustomRoomName,
                    tvErrorDeviceNameCharLimit,
                    tvErrorDuplicateRoomName
                )
            }
            28->{
                // Builds SettingsNotificationBinding from eight required children, of which six
                // plus the root are passed on. headerTitle and pushNotificationView must exist but
                // are not handed to the binding.
                val inflater = p1 as LayoutInflater
                val v: View =
                    inflater.inflate(R.layout.fragment_settings_notification, null, false)
                val addPhoneNumber: SecondaryButton?
                val addPhoneNumberCheckbox: CheckBox?
                val constraintLayout: CoordinatorLayout?
                val headerTitle: TextView?
                val phoneNumHintTv: TextView?
                val phoneNumberRecyclerview: RecyclerView?
                val pushNotificationCheckbox: CheckBox?
                val pushNotificationView: View?
                addPhoneNumber = ViewBindings.findChildViewById(v, R.id.addPhoneNumber)
                addPhoneNumberCheckbox = ViewBindings.findChildViewById(v, R.id.addPhoneNumberCheckbox)
                // The local named constraintLayout holds a CoordinatorLayout found under the id
                // constraintLayout. The declared type, not the name, decides which XML class is
                // accepted.
                constraintLayout = ViewBindings.findChildViewById(v, R.id.constraintLayout)
                headerTitle = ViewBindings.findChildViewById(v, R.id.headerTitle)
                phoneNumHintTv = ViewBindings.findChildViewById(v, R.id.phone_num_hint_tv)
                // The resource id is phoneNumberRecyclerview, with a lowercase v; the name in the
                // message matches that spelling.
                phoneNumberRecyclerview = ViewBindings.findChildViewById(v, R.id.phoneNumberRecyclerview)
                pushNotificationCheckbox = ViewBindings.findChildViewById(v, R.id.pushNotificationCheckbox)
                pushNotificationView = ViewBindings.findChildViewById(v, R.id.pushNotificationView)
                if (addPhoneNumber == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.addPhoneNumber
                        )}"
                    )
                }
                if (addPhoneNumberCheckbox == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.addPhoneNumberCheckbox
                        )}"
                    )
                }
                if (constraintLayout == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.constraintLayout
                        )}"
                    )
                }
                if (headerTitle == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.headerTitle
                        )}"
                    )
                }
                if (phoneNumHintTv == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.phone_num_hint_tv
                        )}"
                    )
                }
                if (phoneNumberRecyclerview == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.phoneNumberRecyclerview
                        )}"
                    )
                }
                if (pushNotificationCheckbox == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.pushNotificationCheckbox
                        )}"
                    )
                }
                if (pushNotificationView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${v.resources.getResourceName(
                            R.id.pushNotificationView
                        )}"
                    )
                }
                // Both checkboxes are CheckBox, and addPhoneNumberCheckbox comes before
                // pushNotificationCheckbox; swapping them would compile and invert which setting
                // each box controls.
                return SettingsNotificationBinding(
                    (v as ConstraintLayout),
                    addPhoneNumber,
                    addPhoneNumberCheckbox,
                    constraintLayout,
                    phoneNumHintTv,
                    phoneNumberRecyclerview,
                    pushNotificationCheckbox
                )
            }
            else -> {
                // Any index outside 0 to 28, negatives included, lands here. p1 must be a
                // SettingsNotificationBinding, its pushNotificationCheckbox is read into a local,
                // and invoke returns Unit; a null or differently typed argument throws.
                val it = p1 as SettingsNotificationBinding
                val checkBox = it.pushNotificationCheckbox
            }
        }

        // Only reached by branches that did not return: indices 1, 3, 4, 5, 16, 25, 26 and the
        // fallback. Callers of those get Unit as the function's result.
        return Unit
    }
}
