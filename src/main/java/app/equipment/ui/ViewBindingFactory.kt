/*
 * Maps a fixed integer kind to one of thirty branches: most inflate one screen layout and wrap its
 * views in a typed binding object, and the rest run a short action on a binding or value passed
 * in. An inflating branch takes a LayoutInflater and inflates with no parent. It then looks up
 * each required id in written order, storing the id in missingId just before each lookup so that
 * the NullPointerException thrown on a miss names that id. Included subtrees are bound either
 * through a binding class's own bind method or by an inline block that repeats the same lookups
 * relative to the subtree. Action branches expect earlier output: kind 5 takes the
 * SpeedTestBinding that kind 4 returns, kind 18 the TabPagerTertiaryBinding from kind 17, and kind
 * 27 the DeviceGroupDetailBinding from kind 26.
 */
package app.equipment.ui

import android.view.View
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.homeapp.common.view.ColorPalette.ColorPalette
import com.pelvatix.homeapp.common.view.CustomNestedScrollView
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedTestStartButton
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedometerView
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView
import com.pelvatix.homeapp.parentalcontrols.DowntimeDaysSelectionView
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

import app.binding.ActivityBubbleViewBinding
import app.binding.AddOrRemoveBinding
import app.binding.AssignDevicesBinding
import app.binding.BannerBinding
import app.binding.ButtonCardBinding
import app.binding.CardFooterBinding
import app.binding.DeviceCardBinding
import app.binding.DeviceGroupCreateBinding
import binding.DeviceGroupDetailBinding
import app.binding.DeviceSpeedTestBinding
import app.binding.DowntimeBinding
import app.binding.EditWifiDetailsBinding
import app.binding.PrimaryButtonTextBinding
import app.binding.ScrollCardBinding
import app.binding.SonBinding
import app.binding.SpeedTestBinding
import app.binding.TabPagerBinding
import app.binding.TabPagerSecondaryBinding
import app.binding.TabPagerTertiaryBinding
import app.binding.TextListBinding
import app.binding.WebContainerBinding
import app.binding.WpsSetupBinding
import app.binding.common.DeviceGroupItemBinding
import app.binding.common.FeatureCardBinding

import kotlinx.coroutines.Job as JobHandle

/**
 * Inflates and binds the layouts of several screens, or runs a small callback on a binding,
 * depending on [kind].
 */
class ViewBindingFactory(
    val kind: Int
) : Function1<Any, Any> {
    /**
     * Takes one untyped argument and returns an untyped result, so both sides of the contract are
     * set by kind alone. Each branch first casts p1 to the type it needs, and a wrong argument
     * type fails at once with ClassCastException. Results differ by branch: a binding object,
     * Unit, or a boxed Boolean for kind 7. Callers must cast the result to the type their kind
     * produces.
     */
    override fun invoke(p1: Any): Any {
        // kind is a val fixed at construction, so every call on one instance takes the same
        // branch. Kinds 0 to 28 have their own branches; any other value, including negatives or
        // 29 and above, falls to the else branch and inflates the downtime layout.
        when (kind) {
            // Kind 0 builds a ButtonCardBinding from fragment_wps_auto_disabled. Five ids must be
            // present, checked in written order, but the binding keeps only the root, the advanced
            // tools button and the condition text.
            0 -> {
                // The argument must be a LayoutInflater; passing anything else, such as a binding,
                // throws ClassCastException before any inflation happens.
                val p0 = p1 as LayoutInflater
                // With a null parent and attachToRoot false, inflate returns the top view of the
                // layout itself, not attached anywhere. The root's layout_ attributes get no
                // LayoutParams here; they take effect only once a caller adds the root to a
                // parent.
                val view = p0.inflate(R.layout.fragment_wps_auto_disabled, null, false)

                // missingId is written before each lookup, so the message built in the matching
                // throw names the id that was just searched. getResourceName turns the integer id
                // into its package-qualified name, giving for example a message ending in
                // id/advancedToolsBtn rather than a bare number.
                var missingId = R.id.advancedToolsBtn

                // findChildViewById searches the children of the given root and returns null when
                // no view carries the id. The elvis turns that null into a NullPointerException,
                // so inflation fails at once rather than handing back a binding with an absent
                // view.
                val advancedToolsBtn = ViewBindings.findChildViewById<PrimaryButton>(view,
                    R.id.advancedToolsBtn) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                // Lookups run strictly in written order, so when several ids are absent only the
                // first one checked is reported; here a layout lacking both
                // wps_auto_disabled_condition and wps_auto_disabled_header reports the condition
                // id.
                missingId = R.id.wps_auto_disabled_condition

                val wpsAutoDisabledCondition = ViewBindings.findChildViewById<TextView>(view,
                    R.id.wps_auto_disabled_condition) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wps_auto_disabled_desc

                val wpsAutoDisabledDesc = ViewBindings.findChildViewById<TextView>(view,
                    R.id.wps_auto_disabled_desc) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wps_auto_disabled_footer

                val wpsAutoDisabledFooter = ViewBindings.findChildViewById<TextView>(view,
                    R.id.wps_auto_disabled_footer) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wps_auto_disabled_header

                val wpsAutoDisabledHeader = ViewBindings.findChildViewById<TextView>(view,
                    R.id.wps_auto_disabled_header) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                // The cast requires the layout's top view to be a ConstraintLayout; any other root
                // type throws ClassCastException after all lookups have already passed. Arguments
                // are positional, so their order must match the ButtonCardBinding constructor.
                return ButtonCardBinding(
                    view as ConstraintLayout,
                    advancedToolsBtn,
                    wpsAutoDisabledCondition,
                )
            }
            // Kind 1 binds fragment_wifi_protected_setup into a WpsSetupBinding, including two
            // nested bindings: one for the banner and one built inline for the connected device
            // area.
            1 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_wifi_protected_setup, null, false)

                var missingId = R.id.banner

                // The banner subtree is handed to BannerBinding.bind, which performs its own
                // lookups inside it. The elvis here only covers the banner view being absent;
                // anything thrown from inside bind passes straight through.
                val bannerViewBinding = ViewBindings.findChildViewById<View>(view, R.id.banner)?.let {
                    BannerBinding.bind(it)
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                // Traces the error id through the nested block: if connected_device_info is
                // absent, the let block never runs, missingId still holds connected_device_info,
                // and the outer elvis reports it. If the subtree exists but lacks arrow_icon, the
                // inner throw reports arrow_icon and the outer elvis is never reached.
                missingId = R.id.connected_device_info

                // Inside this block every lookup uses it, the connected_device_info view, as the
                // root. The inner ids must therefore sit within that subtree; a view with the same
                // id elsewhere on the screen does not satisfy them.
                val arrowIcon = ViewBindings.findChildViewById<View>(view, R.id.connected_device_info)?.let {
                    missingId = R.id.arrow_icon

                    // The inner throws read resources from the subtree view rather than from the
                    // screen root; both views come from the same inflation.
                    val arrowIcon = ViewBindings.findChildViewById<ImageView>(it, R.id.arrow_icon)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                        )

                    missingId = R.id.wps_device_connected

                    val wpsDeviceConnected = ViewBindings.findChildViewById<TextView>(it,
                        R.id.wps_device_connected) ?: throw NullPointerException(
                        "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                    )

                    missingId = R.id.wps_device_hostname

                    val wpsDeviceHostname = ViewBindings.findChildViewById<TextView>(it,
                        R.id.wps_device_hostname) ?: throw NullPointerException(
                        "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                    )

                    // This cast smart-casts it to ConstraintLayout for the rest of the block. If
                    // the subtree's top view has another type, ClassCastException is thrown here,
                    // before wps_device_ip and wps_device_mac are checked.
                    it as ConstraintLayout

                    missingId = R.id.wps_device_ip

                    val wpsDeviceIp = ViewBindings.findChildViewById<TextView>(it, R.id.wps_device_ip)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                        )

                    missingId = R.id.wps_device_mac

                    val wpsDeviceMac = ViewBindings.findChildViewById<TextView>(it, R.id.wps_device_mac)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                        )

                    // The value stored in arrowIcon is this ActivityBubbleViewBinding, built from
                    // the subtree root, which is passed in twice, plus its five inner views. It is
                    // this binding, not a single ImageView, that goes into WpsSetupBinding.
                    ActivityBubbleViewBinding(
                        it as ConstraintLayout,
                        arrowIcon,
                        wpsDeviceConnected,
                        wpsDeviceHostname,
                        it,
                        wpsDeviceIp,
                        wpsDeviceMac,
                        6
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.decText

                // decText must be the custom ToolTipTextView; the typed lookup returns it as that
                // type for the binding.
                val decText = ViewBindings.findChildViewById<ToolTipTextView>(view, R.id.decText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.deviceDetailsContainer

                // deviceDetailsContainer and the other RelativeLayout containers below are
                // required and are handed to the binding so callers can toggle whole sections at
                // once.
                val deviceDetailsContainer = ViewBindings.findChildViewById<RelativeLayout>(view,
                    R.id.deviceDetailsContainer) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.guideline2

                val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.router_img

                val routerImg = ViewBindings.findChildViewById<ImageView>(view, R.id.router_img)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.startWpsBtn

                // startWpsBtn is the shared PrimaryButton type, so the binding exposes the same
                // button API used on other screens.
                val startWpsBtn = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.startWpsBtn)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.wpsBodyContainer

                val wpsBodyContainer = ViewBindings.findChildViewById<RelativeLayout>(view,
                    R.id.wpsBodyContainer) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wps_enable_label

                val wpsEnableLabel = ViewBindings.findChildViewById<TextView>(view,
                    R.id.wps_enable_label) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wpsEnableSwitch

                // wpsEnableSwitch is a framework Switch; the binding keeps it alongside its label
                // wpsEnableLabel.
                val wpsEnableSwitch = ViewBindings.findChildViewById<Switch>(view,
                    R.id.wpsEnableSwitch) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wpsLabel

                val wpsLabel = ViewBindings.findChildViewById<TextView>(view, R.id.wpsLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.wpsPage

                val wpsPage = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.wpsPage)
                    ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
            )

                missingId = R.id.wpsPageHeader

                val wpsPageHeader = ViewBindings.findChildViewById<ConstraintLayout>(view,
                    R.id.wpsPageHeader) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wpsPageHeaderContainer

                val wpsPageHeaderContainer = ViewBindings.findChildViewById<RelativeLayout>(view,
                    R.id.wpsPageHeaderContainer) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wpsProgressBar

                // wpsProgressBar, its FrameLayout background and its RelativeLayout container are
                // checked as three separate ids; the binding keeps the background and container.
                val wpsProgressBar = ViewBindings.findChildViewById<ProgressBar>(view,
                    R.id.wpsProgressBar) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wpsProgressBarBackground

                val wpsProgressBarBackground = ViewBindings.findChildViewById<FrameLayout>(view,
                    R.id.wpsProgressBarBackground) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.wpsProgressBarContainer

                val wpsProgressBarContainer = ViewBindings.findChildViewById<RelativeLayout>(view,
                    R.id.wpsProgressBarContainer) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                // The root must be a ConstraintLayout. All constructor arguments are positional,
                // so adding or reordering a view means changing this call and the WpsSetupBinding
                // constructor in step.
                return WpsSetupBinding(
                    view as ConstraintLayout,
                    bannerViewBinding,
                    arrowIcon,
                    decText,
                    deviceDetailsContainer,
                    routerImg,
                    startWpsBtn,
                    wpsEnableLabel,
                    wpsEnableSwitch,
                    wpsLabel,
                    wpsPageHeaderContainer,
                    wpsProgressBarBackground,
                    wpsProgressBarContainer,
                )
            }
            // Kind 2 binds fragment_speed_test into a TabPagerSecondaryBinding holding the root, a
            // ViewPager2 and a TabLayout.
            2 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_speed_test, null, false)

                var missingId = R.id.divider

                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.tablayout

                // The TabLayout and ViewPager2 are bound together so the caller can link tabs to
                // pages; the divider before them is only required to exist.
                val tablayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tablayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.viewPager

                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                // The pager comes before the tab layout in this constructor; kind 20's
                // TabPagerBinding takes them in the opposite order, so copying a call between
                // branches needs care.
                return TabPagerSecondaryBinding(
                    view as ConstraintLayout,
                    viewPager,
                    tablayout,
                )
            }
            // Kind 3 binds fragment_speed_test_history: a RecyclerView for past results and a text
            // view for the no-result case.
            3 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_speed_test_history, null, false)

                var missingId = R.id.history

                val history = ViewBindings.findChildViewById<RecyclerView>(view, R.id.history)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.noTestResult

                val noTestResult = ViewBindings.findChildViewById<TextView>(view, R.id.noTestResult)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                // Here the root is the second argument, after noTestResult and before history; the
                // order follows TextListBinding's constructor, not the order of the lookups.
                return TextListBinding(noTestResult, view as ConstraintLayout, history)
            }
            // Kind 4 binds fragment_speed_test_start into a SpeedTestBinding with two nested
            // bindings, the banner and the success container.
            4 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_speed_test_start, null, false)

                var missingId = R.id.activeDevices

                // activeDevices, fiosIp and location are each required to be ConstraintLayout
                // sections of the start screen.
                val activeDevices = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.activeDevices)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.banner

                // As in kind 1, the banner subtree is bound by BannerBinding.bind, and only its
                // absence is reported through missingId.
                val bannerViewBinding = ViewBindings.findChildViewById<View>(view, R.id.banner)?.let {
                    BannerBinding.bind(it)
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.connectToRouter

                val connectToRouter = ViewBindings.findChildViewById<TextView>(view, R.id.connectToRouter)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                // Smart-casts view to ConstraintLayout for the rest of the branch. A root of
                // another type throws ClassCastException here, so fiosIp and the later ids are
                // never checked in that case.
                view as ConstraintLayout

                missingId = R.id.fiosIp

                val fiosIp = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.fiosIp)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.location

                val location = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.location)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.spaceActiveDevices

                // spaceActiveDevices and spacer must be Space widgets; the binding keeps them so
                // callers can reach them directly.
                val spaceActiveDevices = ViewBindings.findChildViewById<Space>(view, R.id.spaceActiveDevices)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.spacer

                val spacer = ViewBindings.findChildViewById<Space>(view, R.id.spacer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                missingId = R.id.speedTestCommonContainer

                val speedTestCommonContainer = ViewBindings.findChildViewById<LinearLayout>(view,
                    R.id.speedTestCommonContainer) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.speedTestStartBtn

                // speedTestStartBtn must be the SpeedTestStartButton type; kind 5 later reaches
                // this same button through the binding's startButton property.
                val speedTestStartBtn = ViewBindings.findChildViewById<SpeedTestStartButton>(view,
                    R.id.speedTestStartBtn) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.speedTestSuccessContainer

                // The success container subtree is bound through DeviceSpeedTestBinding.bind, so
                // its inner views are checked by that class, not by this branch.
                val deviceSpeedTestBinding = ViewBindings.findChildViewById<View>(view,
                    R.id.speedTestSuccessContainer)?.let {
                    DeviceSpeedTestBinding.bind(it)
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.speedometer

                val speedometer = ViewBindings.findChildViewById<SpeedometerView>(view, R.id.speedometer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                // view is passed twice, as the binding's root and again in a later slot; both
                // refer to the same ConstraintLayout instance.
                return SpeedTestBinding(
                    view as ConstraintLayout,
                    activeDevices,
                    bannerViewBinding,
                    connectToRouter,
                    view,
                    fiosIp,
                    location,
                    spaceActiveDevices,
                    spacer,
                    speedTestCommonContainer,
                    speedTestStartBtn,
                    deviceSpeedTestBinding,
                    speedometer,
                )
            }
            // Kind 5 acts on a binding already built by kind 4 and inflates nothing. It returns
            // Unit.
            5 -> {
                val p0 = p1 as SpeedTestBinding
                // The button is reached through the SpeedTestBinding rather than searched again,
                // so this works only on a binding whose views are in place.
                val startButton = p0.startButton
                // Passes null as the finish listener, replacing whatever listener the button held;
                // this suits a point where the screen's views are being let go.
                startButton.setStartSpeedTestBtnFinishListener(
                    null
                )
                return Unit
            }
            // Kind 6 binds fragment_steer_roam, whose only required child is a WebView, into a
            // WebContainerBinding.
            6 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_steer_roam, null, false)

                var missingId = R.id.steerRoamWebView

                // The WebView must be a child of the root; the root itself is never matched by
                // findChildViewById, so the layout needs a container above it.
                val steerRoamWebView = ViewBindings.findChildViewById<WebView>(view, R.id.steerRoamWebView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                return WebContainerBinding(
                    view as ConstraintLayout,
                    steerRoamWebView,
                )
            }
            // Kind 7 takes a coroutine Job and returns the negation of isActive as a boxed
            // Boolean. isActive is true for active or completing jobs, so this returns true for a
            // lazily started job not yet running, and for cancelling, cancelled or completed jobs.
            7 -> {
                val p0 = p1 as JobHandle
                return !p0.isActive
            }
            8 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            9 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            10 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            11 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            12 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            13 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            14 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            15 -> {
                val p0 = p1 as Wifi
                return Unit
            }
            // Kind 16 binds fragment_edit_wifi_details into an EditWifiDetailsBinding whose root
            // is a LinearLayout, not a ConstraintLayout.
            16 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_edit_wifi_details, null, false)

                var missingId = R.id.btnSaveChanges

                // From here on many lookups fetch a plain View and cast it in let. Two outcomes
                // differ: an absent view yields null and the NullPointerException naming
                // missingId, while a view of the wrong type throws ClassCastException before the
                // elvis is reached.
                val btnSaveChange = ViewBindings.findChildViewById<View>(view, R.id.btnSaveChanges)
                    ?.let { it as PrimaryButton }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.edtWifiName

                // edtWifiName and edtWifiPassword must both be EditText; the binding keeps both so
                // callers can read the entered name and password.
                val editWifiName = ViewBindings.findChildViewById<View>(view, R.id.edtWifiName)
                    ?.let { it as EditText }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.edtWifiPassword

                val editWifiPassword = ViewBindings.findChildViewById<View>(view, R.id.edtWifiPassword)
                    ?.let { it as EditText }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.linear_progress

                // linear_progress is required as a LinearLayout, and progressBar further down as a
                // ProgressBar; both reach the binding.
                val linearProgress = ViewBindings.findChildViewById<View>(view, R.id.linear_progress)
                    ?.let { it as LinearLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.network_tooltip_icon

                val networkToolTipIcon = ViewBindings.findChildViewById<View>(view, R.id.network_tooltip_icon)
                    ?.let { it as ImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.password_strength

                // password_strength must be a TextView; it is passed to the binding right after
                // the tooltip icon.
                val passwordStrength = ViewBindings.findChildViewById<View>(view, R.id.password_strength)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.progressBar

                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar)
                    ?.let { it as ProgressBar }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.rlSpinnerContainer

                val rlSpinnerContainer = ViewBindings.findChildViewById<View>(view, R.id.rlSpinnerContainer)
                    ?.let { it as RelativeLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.scrollview

                val scrollView = ViewBindings.findChildViewById<View>(view, R.id.scrollview)
                    ?.let { it as NestedScrollView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.securityTypeSpinner

                // securityTypeSpinner must be a framework Spinner; its label and instruction text
                // are checked as separate TextViews.
                val securityTypeSpinner = ViewBindings.findChildViewById<View>(view, R.id.securityTypeSpinner)
                    ?.let { it as Spinner }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.subHeaderTitle

                val subHeaderTitle = ViewBindings.findChildViewById<View>(view, R.id.subHeaderTitle)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tvErrorWifiNameCharLimit

                // The two char-limit error texts are separate views, one for the name field and
                // one for the password field, and both go to the binding.
                val errorWifiNameCharLimit = ViewBindings.findChildViewById<View>(view, R.id.tvErrorWifiNameCharLimit)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tvErrorWifiPasswordCharLimit

                val errorWifiPasswordCharLimit = ViewBindings.findChildViewById<View>(view, R.id.tvErrorWifiPasswordCharLimit)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tvSecurityTypeInstruction

                val securityTypeInstruction = ViewBindings.findChildViewById<View>(view, R.id.tvSecurityTypeInstruction)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tvWifiNameLabel

                val wifiNameLabel = ViewBindings.findChildViewById<View>(view, R.id.tvWifiNameLabel)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tvWifiPasswordLabel

                val tvWifiPasswordLabel = ViewBindings.findChildViewById<View>(view, R.id.tvWifiPasswordLabel)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tvWifiSecurityTypeLabel

                val wifiSecurityTypeLabel = ViewBindings.findChildViewById<View>(view, R.id.tvWifiSecurityTypeLabel)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.wifiNameContainer

                val wifiNameContainer = ViewBindings.findChildViewById<View>(view, R.id.wifiNameContainer)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.wifiPasswordContainer

                // Of the three field containers checked here, only wifiPasswordContainer is passed
                // to the binding, as its last argument.
                val wifiPasswordContainer = ViewBindings.findChildViewById<View>(view, R.id.wifiPasswordContainer)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.wifiSecurityTypeContainer

                val securityTypeContainer = ViewBindings.findChildViewById<View>(view, R.id.wifiSecurityTypeContainer)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // The root is cast to LinearLayout; a ConstraintLayout root, as used in most other
                // branches, would throw ClassCastException here.
                return EditWifiDetailsBinding(
                    view as LinearLayout,
                    btnSaveChange,
                    editWifiName,
                    editWifiPassword,
                    linearProgress,
                    networkToolTipIcon,
                    passwordStrength,
                    progressBar,
                    securityTypeSpinner,
                    subHeaderTitle,
                    errorWifiNameCharLimit,
                    errorWifiPasswordCharLimit,
                    wifiPasswordContainer
                )
            }
            // Kind 17 binds fragment_networks into a TabPagerTertiaryBinding; kind 18 acts on what
            // this branch returns.
            17 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_networks, null, false)

                var missingId = R.id.tabLayout

                // tabLayout must be a Material TabLayout; it is the view kind 18 later selects a
                // tab on.
                val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.tabLayout)
                    ?.let { it as TabLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.viewBorder

                ViewBindings.findChildViewById<View>(view, R.id.viewBorder) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )

                missingId = R.id.viewPager

                val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager)
                    ?.let { it as ViewPager2 }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // The constructor takes the pager before the tab layout, matching kind 2's
                // secondary binding.
                return TabPagerTertiaryBinding(
                    view as ConstraintLayout,
                    viewPager,
                    tabLayout
                )
            }
            // Kind 18 takes the binding made by kind 17 and selects its first tab. It returns
            // Unit.
            18 -> {
                val p0 = p1 as TabPagerTertiaryBinding
                val tabLayout = p0.tabLayout
                // getTabAt(0) returns null when the TabLayout has no tabs, so tabs should be added
                // before this kind runs; the true argument is the updateIndicator flag of
                // selectTab.
                tabLayout.selectTab(tabLayout.getTabAt(0), true)
                return Unit
            }
            // Kind 19 binds fragment_son into a SonBinding with a nested banner binding, a switch
            // and warning text.
            19 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_son, null, false)

                var missingId = R.id.banner

                // The banner is bound through BannerBinding.bind, the same way as in kinds 1, 4
                // and 25.
                val bannerViewBinding = ViewBindings.findChildViewById<View>(view, R.id.banner)
                    ?.let { BannerBinding.bind(it) }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.bannerSpacer

                val bannerSpacer = ViewBindings.findChildViewById<View>(view, R.id.bannerSpacer)
                    ?.let { it as Space }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.detailText

                val detailText = ViewBindings.findChildViewById<View>(view, R.id.detailText)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.impactedDeviceRelative

                val impactedDeviceRelative = ViewBindings.findChildViewById<View>(view, R.id.impactedDeviceRelative)
                    ?.let { it as RelativeLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.impactedDevicesButton

                // impactedDevicesButton must be a SecondaryButton; the RelativeLayout around it,
                // impactedDeviceRelative, is also kept in the binding.
                val impactedDevicesButton = ViewBindings.findChildViewById<View>(view, R.id.impactedDevicesButton)
                    ?.let { it as SecondaryButton }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.sonDescText

                val sonDescText = ViewBindings.findChildViewById<View>(view, R.id.sonDescText)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.sonEnableText

                val sonEnableText = ViewBindings.findChildViewById<View>(view, R.id.sonEnableText)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.sonHeaderText

                val sonHeaderText = ViewBindings.findChildViewById<View>(view, R.id.sonHeaderText)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.sonSwitch

                // sonSwitch must be a framework Switch; it is passed to SonBinding next to the
                // warning text.
                val sonSwitch = ViewBindings.findChildViewById<View>(view, R.id.sonSwitch)
                    ?.let { it as Switch }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.sonView

                ViewBindings.findChildViewById<View>(view, R.id.sonView) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )
                missingId = R.id.sonWarningImage
                ViewBindings.findChildViewById<View>(view, R.id.sonWarningImage)
                    ?.let { it as ImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.sonWarningText

                val sonWarningText = ViewBindings.findChildViewById<View>(view, R.id.sonWarningText)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // Of the views checked above, the binding keeps the root, the banner, the spacer,
                // the impacted-device section and button, the switch and the warning text.
                return SonBinding(
                    view as ConstraintLayout,
                    bannerViewBinding,
                    bannerSpacer,
                    impactedDeviceRelative,
                    impactedDevicesButton,
                    sonSwitch,
                    sonWarningText,
                )
            }
            // Kind 20 binds fragment_share_wifi into a TabPagerBinding holding the root, the tab
            // layout and the pager.
            20 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_share_wifi, null, false)

                var missingId = R.id.subHeaderTitle

                ViewBindings.findChildViewById<View>(view, R.id.subHeaderTitle)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tabShareWifi
                // tabShareWifi is stored as tabShare and must be a Material TabLayout.
                val tabShare = ViewBindings.findChildViewById<View>(view, R.id.tabShareWifi)
                    ?.let { it as TabLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )
                missingId = R.id.viewBorder
                ViewBindings.findChildViewById<View>(view, R.id.viewBorder) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )
                missingId = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager)
                    ?.let { it as ViewPager2 }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // Unlike kinds 2 and 17, this constructor takes the tab layout before the pager;
                // swapping them here would hand each parameter the wrong widget type.
                return TabPagerBinding(view as ConstraintLayout, tabShare, viewPager)
            }
            // Kind 21 binds fragment_son_impacted_device, whose root is a CustomNestedScrollView,
            // into a ScrollCardBinding.
            21 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_son_impacted_device, null, false)

                var missingId = R.id.cardTopology

                // cardTopology must be a CardView and deviceGroupsContainer a ConstraintLayout;
                // both reach the binding.
                val cardTopology = ViewBindings.findChildViewById<View>(view, R.id.cardTopology)
                    ?.let { it as CardView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.deviceGroupsContainer

                val deviceGroupsContainer = ViewBindings.findChildViewById<View>(view, R.id.deviceGroupsContainer)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.deviceGroupsListRecyclerView

                // The device groups list is a RecyclerView; dg_shimmer_layout, checked next as a
                // LinearLayout, is kept beside it in the binding.
                val deviceGroupsListRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.deviceGroupsListRecyclerView)
                    ?.let { it as RecyclerView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.dg_shimmer_layout

                val dgShimmerLayout = ViewBindings.findChildViewById<View>(view, R.id.dg_shimmer_layout)?.let { it as LinearLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.imageInfoTopology

                val imageInfoTopology = ViewBindings.findChildViewById<View>(view, R.id.imageInfoTopology)
                    ?.let { it as ImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.imageTopology

                ViewBindings.findChildViewById<View>(view, R.id.imageTopology)
                    ?.let { it as ImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.sonContainer

                ViewBindings.findChildViewById<View>(view, R.id.sonContainer)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // Smart-casts the root to CustomNestedScrollView for the rest of the branch; any
                // other root type throws here, before textTopologyHeading and the unassigned
                // container are checked.
                view as CustomNestedScrollView

                missingId = R.id.textTopologyHeading

                ViewBindings.findChildViewById<View>(view, R.id.textTopologyHeading)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.unassignedDevicesContainer

                // The unassigned devices subtree is bound by FeatureCardBinding.bindUnassigned
                // rather than bind, so its inner checks belong to that method.
                val unassignedDevicesContainer = ViewBindings.findChildViewById<View>(view, R.id.unassignedDevicesContainer)
                    ?.let { FeatureCardBinding.bindUnassigned(it) }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // The root goes in twice, first as the binding's root and again in a later slot;
                // both are the same scroll view.
                return ScrollCardBinding(
                    view as CustomNestedScrollView,
                    cardTopology,
                    deviceGroupsContainer,
                    deviceGroupsListRecyclerView,
                    dgShimmerLayout,
                    imageInfoTopology,
                    view,
                    unassignedDevicesContainer,
                )
            }
            // Kind 22 binds fragment_add_or_remove_device into an AddOrRemoveBinding with assigned
            // and unassigned device lists.
            22 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_add_or_remove_device, null, false)

                var missingId = R.id.add_or_remove_txt

                val addOrRemoveTxt = ViewBindings.findChildViewById<View>(view, R.id.add_or_remove_txt)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.assign_view_line

                ViewBindings.findChildViewById<View>(view, R.id.assign_view_line) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )

                missingId = R.id.assigned_device_text

                val assignedDeviceText = ViewBindings.findChildViewById<View>(view, R.id.assigned_device_text)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.assigned_list_recyclerview

                // assigned_list_recyclerview, device_list_recyclerview and
                // un_assigned_list_recyclerview are three separate RecyclerViews, all passed to
                // the binding.
                val assignedListRecyclerview = ViewBindings.findChildViewById<View>(view, R.id.assigned_list_recyclerview)
                    ?.let { it as RecyclerView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_group_name_text

                val deviceGroupNameText = ViewBindings.findChildViewById<View>(view, R.id.device_group_name_text)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_list_avatar_image_view

                // Despite its id, device_list_avatar_image_view must be a TextView; an ImageView
                // there would throw ClassCastException.
                val deviceListAvatarImageView = ViewBindings.findChildViewById<View>(view, R.id.device_list_avatar_image_view)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_list_constrain

                val deviceListConstrain = ViewBindings.findChildViewById<View>(view, R.id.device_list_constrain)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_list_group_name_count

                val deviceListGroupNameCount = ViewBindings.findChildViewById<View>(view, R.id.device_list_group_name_count)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_list_group_name_label

                val deviceListGroupNameLabel = ViewBindings.findChildViewById<View>(view, R.id.device_list_group_name_label)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_list_recyclerview

                val deviceListRecyclerview = ViewBindings.findChildViewById<View>(view, R.id.device_list_recyclerview)
                    ?.let { it as RecyclerView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_total_count

                val deviceTotalCount = ViewBindings.findChildViewById<View>(view, R.id.device_total_count)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // Smart-casts the root to ConstraintLayout; from here a root of another type fails
                // before pause_barrier and the later ids are checked.
                view as ConstraintLayout

                missingId = R.id.pause_barrier

                // pause_barrier must be a ConstraintLayout Barrier.
                ViewBindings.findChildViewById<View>(view, R.id.pause_barrier)
                    ?.let { it as Barrier }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.pfpView

                // pfpView must be the DeviceGroupImageView type; the same id is required with the
                // same type in kinds 23, 25 and in the hero area of kind 26.
                val pfpView = ViewBindings.findChildViewById<View>(view, R.id.pfpView)
                    ?.let { it as DeviceGroupImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.secondaryAvatarImage

                // secondaryAvatarImage must be a Material ShapeableImageView.
                val secondaryAvatarImage = ViewBindings.findChildViewById<View>(view, R.id.secondaryAvatarImage)
                    ?.let { it as ShapeableImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assign_constrain

                val unAssignConstrain = ViewBindings.findChildViewById<View>(view, R.id.un_assign_constrain)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assigned_device_count

                val unAssignedDeviceCount = ViewBindings.findChildViewById<View>(view, R.id.un_assigned_device_count)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assigned_device_lable

                // The id un_assigned_device_lable is used exactly as spelled in the layout; kind
                // 23 looks it up by the same name.
                val unAssignedDeviceLabel = ViewBindings.findChildViewById<View>(view, R.id.un_assigned_device_lable)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assigned_device_text

                val unAssignedDeviceText = ViewBindings.findChildViewById<View>(view, R.id.un_assigned_device_text)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assigned_list_recyclerview

                val unAssignedListRecyclerview = ViewBindings.findChildViewById<View>(view, R.id.un_assigned_list_recyclerview)
                    ?.let { it as RecyclerView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.view_line

                ViewBindings.findChildViewById<View>(view, R.id.view_line) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )

                // The binding takes the root first and the remaining views in the constructor's
                // own order.
                return AddOrRemoveBinding(
                    view as ConstraintLayout,
                    addOrRemoveTxt,
                    assignedDeviceText,
                    assignedListRecyclerview,
                    deviceGroupNameText,
                    deviceListAvatarImageView,
                    deviceListConstrain,
                    deviceListGroupNameCount,
                    deviceListGroupNameLabel,
                    deviceListRecyclerview,
                    deviceTotalCount,
                    pfpView,
                    secondaryAvatarImage,
                    unAssignConstrain,
                    unAssignedDeviceCount,
                    unAssignedDeviceLabel,
                    unAssignedDeviceText,
                    unAssignedListRecyclerview,
                )
            }
            // Kind 23 binds fragment_assign_devices into an AssignDevicesBinding, which shares
            // several ids with kind 22, such as un_assign_constrain and the unassigned count and
            // label.
            23 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_assign_devices, null, false)

                var missingId = R.id.all_device_assigned_heading

                val allDeviceAssignedHeading = ViewBindings.findChildViewById<View>(view, R.id.all_device_assigned_heading)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.assign_constrain

                val assignConstrain = ViewBindings.findChildViewById<View>(view, R.id.assign_constrain)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.assignDeviceCancel_btn

                // assignDeviceCancel_btn must be a TextView, not a button type.
                val assignDeviceCancelBtn = ViewBindings.findChildViewById<View>(view, R.id.assignDeviceCancel_btn)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.assign_devices_heading

                val assignDevicesHeading = ViewBindings.findChildViewById<View>(view, R.id.assign_devices_heading)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.assign_view_line

                ViewBindings.findChildViewById<View>(view, R.id.assign_view_line) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )

                missingId = R.id.assigned_devices_recycler_view

                val assignedDevicesRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.assigned_devices_recycler_view)
                    ?.let { it as RecyclerView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.avatar_image_view

                // avatar_image_view must be a TextView here, as it also must in kinds 25 and 26.
                val avatarImageView = ViewBindings.findChildViewById<View>(view, R.id.avatar_image_view)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.bottomLayout

                ViewBindings.findChildViewById<View>(view, R.id.bottomLayout)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.contentScrollView

                ViewBindings.findChildViewById<View>(view, R.id.contentScrollView)
                    ?.let { it as NestedScrollView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_total_count

                val deviceTotalCount = ViewBindings.findChildViewById<View>(view, R.id.device_total_count)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.done_btn

                // done_btn must be the shared PrimaryButton type.
                val doneBtn = ViewBindings.findChildViewById<View>(view, R.id.done_btn)
                    ?.let { it as PrimaryButton }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.group_name_count

                val groupNameCount = ViewBindings.findChildViewById<View>(view, R.id.group_name_count)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.group_name_label

                val groupNameLabel = ViewBindings.findChildViewById<View>(view, R.id.group_name_label)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.pfpView

                val pfpView = ViewBindings.findChildViewById<View>(view, R.id.pfpView)
                    ?.let { it as DeviceGroupImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.switch_device_group

                // switch_device_group and switch_device_text are both TextViews, not Switch
                // widgets.
                val switchDeviceGroup = ViewBindings.findChildViewById<View>(view, R.id.switch_device_group)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.switch_device_text

                val switchDeviceText = ViewBindings.findChildViewById<View>(view, R.id.switch_device_text)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assign_constrain

                val unAssignConstrain = ViewBindings.findChildViewById<View>(view, R.id.un_assign_constrain)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assigned_device_count

                val unAssignedDeviceCount = ViewBindings.findChildViewById<View>(view, R.id.un_assigned_device_count)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assigned_device_lable

                val unAssignedDeviceLabel = ViewBindings.findChildViewById<View>(view, R.id.un_assigned_device_lable)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.un_assigned_devices_recycler_view

                val unAssignedDevicesRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.un_assigned_devices_recycler_view)
                    ?.let { it as RecyclerView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.view_line

                ViewBindings.findChildViewById<View>(view, R.id.view_line) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )

                // The constructor takes the root first and then the views in its own order.
                return AssignDevicesBinding(
                    view as ConstraintLayout,
                    allDeviceAssignedHeading,
                    assignConstrain,
                    assignDeviceCancelBtn,
                    assignDevicesHeading,
                    assignedDevicesRecyclerView,
                    avatarImageView,
                    deviceTotalCount,
                    doneBtn,
                    groupNameCount,
                    groupNameLabel,
                    pfpView,
                    switchDeviceGroup,
                    switchDeviceText,
                    unAssignConstrain,
                    unAssignedDeviceCount,
                    unAssignedDeviceLabel,
                    unAssignedDevicesRecyclerView,
                )
            }
            // Kind 24 binds fragment_delete_device_group into a CardFooterBinding of root, deleted
            // text and home button.
            24 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_delete_device_group, null, false)

                var missingId = R.id.deleted_text

                // Here the generic form of findChildViewById is used directly instead of fetching
                // a View and casting it in let.
                val deletedText = ViewBindings.findChildViewById<TextView>(view, R.id.deleted_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.green_tick_mark

                ViewBindings.findChildViewById<View>(view, R.id.green_tick_mark) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(missingId)
                    }"
                )

                missingId = R.id.homeButton

                val homeBtn = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.homeButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // The root must be a ConstraintLayout; kind 28 builds the same three-part shape
                // from a different layout.
                return CardFooterBinding(view as ConstraintLayout, deletedText, homeBtn)
            }
            // Kind 25 binds fragment_device_group into a DeviceGroupCreateBinding whose root is a
            // LinearLayout.
            25 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_device_group, null, false)

                var missingId = R.id.addPhotoBtn

                // addPhotoBtn must be a SecondaryButton; the binding takes it as its first view
                // after the root.
                val addPhotoButton = ViewBindings.findChildViewById<View>(view, R.id.addPhotoBtn)
                    ?.let { it as SecondaryButton }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.avatar_image_view

                val avatarImageView = ViewBindings.findChildViewById<View>(view, R.id.avatar_image_view)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.banner

                // As elsewhere, the banner is bound by BannerBinding.bind and its absence is
                // reported with the banner id.
                val banner = ViewBindings.findChildViewById<View>(view, R.id.banner)
                    ?.let { BannerBinding.bind(it) }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.cancelButton

                val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.colorPalette

                // colorPalette must be the ColorPalette custom view.
                val colorPalette = ViewBindings.findChildViewById<View>(view, R.id.colorPalette)
                    ?.let { it as ColorPalette }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.contentLayout

                val contentLayout = ViewBindings.findChildViewById<View>(view, R.id.contentLayout)
                    ?.let { it as LinearLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.create_pc_description

                val createPcDescription = ViewBindings.findChildViewById<View>(view, R.id.create_pc_description)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.create_pc_heading

                val createPcHeading = ViewBindings.findChildViewById<View>(view, R.id.create_pc_heading)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.delete_device_group

                ViewBindings.findChildViewById<View>(view, R.id.delete_device_group)
                    ?.let { it as SecondaryButton }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.device_constrain
                ViewBindings.findChildViewById<View>(view, R.id.device_constrain)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.groupNameEditText

                // groupNameEditText must be an EditText; its error text is tvErrorpcNameCharLimit,
                // checked last.
                val groupNameEditText = ViewBindings.findChildViewById<View>(view, R.id.groupNameEditText)
                    ?.let { it as EditText }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.name_label

                val nameLabel = ViewBindings.findChildViewById<View>(view, R.id.name_label)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.nextButton

                // nextButton is a PrimaryButton while cancelButton above is a plain TextView.
                val nextButton = ViewBindings.findChildViewById<View>(view, R.id.nextButton)
                    ?.let { it as PrimaryButton }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.pfpView

                val pfpView = ViewBindings.findChildViewById<View>(view, R.id.pfpView)
                    ?.let { it as DeviceGroupImageView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.select_a_color_label

                val selectAColorLabel = ViewBindings.findChildViewById<View>(view, R.id.select_a_color_label)
                    ?.let { it as TextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.tvErrorpcNameCharLimit

                // The id tvErrorpcNameCharLimit is used with the exact casing it has in the
                // layout.
                val errorPcNameCharLimit = ViewBindings.findChildViewById<TextView>(view, R.id.tvErrorpcNameCharLimit)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                // The root is cast to LinearLayout; a ConstraintLayout root would throw
                // ClassCastException here.
                return DeviceGroupCreateBinding(
                    view as LinearLayout,
                    addPhotoButton,
                    avatarImageView,
                    banner,
                    cancelButton,
                    colorPalette,
                    createPcDescription,
                    createPcHeading,
                    groupNameEditText,
                    nameLabel,
                    nextButton,
                    pfpView,
                    selectAColorLabel,
                    errorPcNameCharLimit,
                )
            }
            // Kind 26 binds fragment_device_group_details into a DeviceGroupDetailBinding with two
            // bindings built inline: a DeviceGroupItemBinding for the hero area and a
            // DeviceCardBinding for the schedule. Kind 27 acts on its result.
            26 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_device_group_details, null, false)

                var missingId = R.id.addOrRemoveButton

                val addOrRemoveButton = ViewBindings.findChildViewById<View>(view, R.id.addOrRemoveButton)
                    ?.let { it as AppCompatTextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.delete_device_group

                val deleteDeviceGroup = ViewBindings.findChildViewById<View>(view, R.id.delete_device_group)
                    ?.let { it as SecondaryButton }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.deviceRecyclerview

                val deviceRecyclerview = ViewBindings.findChildViewById<View>(view, R.id.deviceRecyclerview)
                    ?.let { it as RecyclerView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.downtime_tv

                val downtimeTv = ViewBindings.findChildViewById<View>(view, R.id.downtime_tv)
                    ?.let { it as AppCompatTextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.hero_area

                // Lookups in this block are relative to the hero_area view. If hero_area is absent
                // the block never runs and the outer throw reports hero_area; a missing inner id
                // is reported by the inner throw instead.
                val heroArea = ViewBindings.findChildViewById<View>(view, R.id.hero_area)?.let {
                    missingId = R.id.avatar_image_view

                    val avatarImageView = ViewBindings.findChildViewById<TextView>(it, R.id.avatar_image_view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                        )

                    missingId = R.id.avatarPrimarySecondaryImagesContainer

                    val avatarPrimarySecondaryImagesContainer = ViewBindings.findChildViewById<View>(it, R.id.avatarPrimarySecondaryImagesContainer)
                        ?.let { it as ConstraintLayout }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.downtime_info_text

                    // In these throws, it refers to the outer block's hero_area view, not the
                    // inner let's parameter, because the elvis sits outside the inner let; the
                    // resources therefore come from the hero area view.
                    val downtimeInfoText = ViewBindings.findChildViewById<View>(it, R.id.downtime_info_text)
                        ?.let { it as AppCompatTextView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.editDetailsTextView

                    val editDetailsTextView = ViewBindings.findChildViewById<View>(it, R.id.editDetailsTextView)
                        ?.let { it as AppCompatTextView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.group_name_text

                    val groupNameText = ViewBindings.findChildViewById<View>(it, R.id.group_name_text)
                        ?.let { it as AppCompatTextView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.hero_area_container

                    val heroAreaContainer = ViewBindings.findChildViewById<View>(it, R.id.hero_area_container)
                        ?.let { it as ConstraintLayout }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.pause_barrier

                    val pauseBarrier = ViewBindings.findChildViewById<View>(it, R.id.pause_barrier)
                        ?.let { it as Barrier }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.pauseInternet

                    // pauseInternet must be a PrimaryButton inside the hero area.
                    val pauseInternet = ViewBindings.findChildViewById<PrimaryButton>(it, R.id.pauseInternet)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                        )

                    missingId = R.id.pfpView

                    val pfpView = ViewBindings.findChildViewById<DeviceGroupImageView>(it, R.id.pfpView)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                        )

                    missingId = R.id.secondaryAvatarImage

                    val secondaryAvatarImage = ViewBindings.findChildViewById<ShapeableImageView>(it, R.id.secondaryAvatarImage)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${it.resources.getResourceName(missingId)}"
                        )

                    // The hero area's top view is cast to ConstraintLayout and passed as the root
                    // of the DeviceGroupItemBinding, followed by its ten inner views.
                    DeviceGroupItemBinding(
                        it as ConstraintLayout,
                        avatarImageView,
                        avatarPrimarySecondaryImagesContainer,
                        downtimeInfoText,
                        editDetailsTextView,
                        groupNameText,
                        heroAreaContainer,
                        pauseBarrier,
                        pauseInternet,
                        pfpView,
                        secondaryAvatarImage
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )
                missingId = R.id.learnMoreTextView

                val learnMoreTextView = ViewBindings.findChildViewById<View>(view, R.id.learnMoreTextView)
                    ?.let { it as AppCompatTextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.numberOfDevicesTextView

                val numberOfDevicesTextView = ViewBindings.findChildViewById<View>(view, R.id.numberOfDevicesTextView)
                    ?.let { it as AppCompatTextView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.schedule

                ViewBindings.findChildViewById<View>(view, R.id.schedule)?.let { it as ConstraintLayout }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources.getResourceName(missingId)
                        }"
                    )

                missingId = R.id.schedule_container

                // Lookups in this block are relative to the schedule_container view, and the
                // result is held in deviceCard. A missing container is reported with
                // schedule_container; a missing inner id with that inner id.
                val deviceCard = ViewBindings.findChildViewById<View>(view, R.id.schedule_container)?.let { it ->
                    missingId = R.id.createDownTimeSchduleLabel
                    val createDownTimeSchduleLabel = ViewBindings.findChildViewById<View>(it, R.id.createDownTimeSchduleLabel)
                        ?.let { it as TextView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.createScheduleIcon
                    val createScheduleIcon = ViewBindings.findChildViewById<View>(it, R.id.createScheduleIcon)
                        ?.let { it as AppCompatImageView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.dayText
                    val dayText = ViewBindings.findChildViewById<TextView>(it, R.id.dayText)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.enable_disable_parental_switch
                    val enableDisableParentalSwitch = ViewBindings.findChildViewById<Switch>(it, R.id.enable_disable_parental_switch)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.no_schedule_container
                    // no_schedule_container must be a ShapeableImageView, not a layout;
                    // no_schedule_parent_container, checked next, is the ConstraintLayout.
                    val noScheduleContainer = ViewBindings.findChildViewById<ShapeableImageView>(it, R.id.no_schedule_container)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )
                    missingId = R.id.no_schedule_parent_container
                    val noScheduleParentContainer = ViewBindings.findChildViewById<View>(it, R.id.no_schedule_parent_container)
                        ?.let { it as ConstraintLayout }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    // Smart-casts the container view to ConstraintLayout for the rest of the
                    // block; a different type throws here, before restrictInternetAccessTextView
                    // is checked.
                    it as ConstraintLayout

                    missingId = R.id.restrictInternetAccessTextView
                    val restrictInternetAccessTextView = ViewBindings.findChildViewById<View>(it, R.id.restrictInternetAccessTextView)
                        ?.let { it as TextView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.rightArrowIcon
                    ViewBindings.findChildViewById<View>(it, R.id.rightArrowIcon)
                        ?.let { it as AppCompatImageView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.schedule_container
                    // Searching schedule_container inside the view that was itself found by
                    // schedule_container matches only a descendant, because the search starts from
                    // the children. The layout must therefore nest a second view with this id, and
                    // it must be a ShapeableImageView.
                    val scheduleContainer = ViewBindings.findChildViewById<View>(it, R.id.schedule_container)
                        ?.let { it as ShapeableImageView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.schedule_createScheduleIcon
                    ViewBindings.findChildViewById<View>(it, R.id.schedule_createScheduleIcon)
                        ?.let { it as AppCompatImageView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.schedule_parent_container
                    val scheduleParentContainer = ViewBindings.findChildViewById<View>(it, R.id.schedule_parent_container)
                        ?.let { it as ConstraintLayout }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    missingId = R.id.timeTextView
                    val timeTextView = ViewBindings.findChildViewById<View>(it, R.id.timeTextView)
                        ?.let { it as TextView }
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                it.resources.getResourceName(missingId)
                            }"
                        )

                    // The container view is passed twice, as root and again in a later slot; both
                    // are the same ConstraintLayout.
                    DeviceCardBinding(
                        it as ConstraintLayout,
                        createDownTimeSchduleLabel,
                        createScheduleIcon,
                        dayText,
                        enableDisableParentalSwitch,
                        noScheduleContainer,
                        noScheduleParentContainer,
                        it,
                        restrictInternetAccessTextView,
                        scheduleContainer,
                        scheduleParentContainer,
                        timeTextView,
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                )

                missingId = R.id.ss

                ViewBindings.findChildViewById<View>(view, R.id.ss)
                    ?.let { it as CardView }
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
                    )

                // Both inline bindings, heroArea and deviceCard, go into the result; kind 27 later
                // reads innerBinding from this type.
                return DeviceGroupDetailBinding(
                    view as ConstraintLayout,
                    addOrRemoveButton,
                    deleteDeviceGroup,
                    deviceRecyclerview,
                    downtimeTv,
                    heroArea,
                    learnMoreTextView,
                    numberOfDevicesTextView,
                    deviceCard
                )
            }
            // Kind 27 takes the binding built by kind 26 and styles its group avatar text. It
            // returns Unit.
            27 -> {
                val p0 = p1 as DeviceGroupDetailBinding
                // innerBinding.titleText is the view that receives the avatar style.
                val groupAvatar = p0.innerBinding.titleText
                // The root view's context is used only to turn 2.27 dp into pixels through dpToPx,
                // so the resulting pixel size depends on the display density.
                p0.root.context.let {  context ->
                    CommonUtils.applyGroupAvatarStyle(
                        groupAvatar,
                        "#6F7171",
                        CommonUtils.dpToPx(
                            2.27f,
                            context
                        )
                    )
                }
                return Unit
            }
            // Kind 28 binds fragment_down_time_schedule_deleted into a PrimaryButtonTextBinding
            // with the same three parts as kind 24: root, deleted text and home button.
            28 -> {
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(
                    R.layout.fragment_down_time_schedule_deleted,
                    null,
                    false
                )

                var missingId = R.id.deleted_text

                // deleted_text and homeButton are found with typed lookups, as in kind 24.
                val deletedText = ViewBindings.findChildViewById<TextView>(view, R.id.deleted_text)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.green_tick_mark

                ViewBindings.findChildViewById<View>(view, R.id.green_tick_mark) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.homeButton

                val homeButton = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.homeButton)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                // The root must be a ConstraintLayout.
                return PrimaryButtonTextBinding(
                    view as ConstraintLayout,
                    deletedText,
                    homeButton
                )
            }
            else -> {
                // Reached for every kind outside 0 to 28. For example, an instance built with kind
                // 29 or with -1 inflates fragment_downtime and returns a DowntimeBinding.
                val p0 = p1 as LayoutInflater
                val view = p0.inflate(R.layout.fragment_downtime, null, false)

                var missingId = R.id.bottom_container

                // bottom_container must be a ConstraintLayout.
                val bottomContainer = ViewBindings.findChildViewById<View>(view, R.id.bottom_container)
                    ?.let { it as ConstraintLayout }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.cancelButton

                val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton)
                    ?.let { it as TextView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.daysSelectionView

                // daysSelectionView must be the DowntimeDaysSelectionView custom view.
                val daysSelectionView = ViewBindings.findChildViewById<View>(view, R.id.daysSelectionView)
                    ?.let { it as DowntimeDaysSelectionView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.delete_schedule

                val deleteSchedule = ViewBindings.findChildViewById<View>(view, R.id.delete_schedule)
                    ?.let { it as TextView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.downtime_description

                val downtimeDescription = ViewBindings.findChildViewById<View>(view, R.id.downtime_description)
                    ?.let { it as TextView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.downtime_heading

                val downtimeHeading = ViewBindings.findChildViewById<View>(view, R.id.downtime_heading)
                    ?.let { it as TextView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.end_label

                ViewBindings.findChildViewById<View>(view, R.id.end_label) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.end_time_outer_container

                // The start and end time outer containers must both be ShapeableImageViews; each
                // has its own time TextView checked after it.
                val endTimeOuterContainer = ViewBindings.findChildViewById<View>(view, R.id.end_time_outer_container)
                    ?.let { it as ShapeableImageView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.end_time_text_view

                val endTimeTextView = ViewBindings.findChildViewById<View>(view, R.id.end_time_text_view)
                    ?.let { it as TextView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.save_downtime

                // save_downtime is a PrimaryButton, while cancelButton and delete_schedule are
                // plain TextViews.
                val saveDowntime = ViewBindings.findChildViewById<View>(view, R.id.save_downtime)
                    ?.let { it as PrimaryButton }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.select_days

                val selectDays = ViewBindings.findChildViewById<View>(view, R.id.select_days)
                    ?.let { it as TextView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.start_end_label_container

                ViewBindings.findChildViewById<View>(view, R.id.start_end_label_container) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.start_label

                ViewBindings.findChildViewById<View>(view, R.id.start_label) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.start_time_outer_container

                val startTimeOuterContainer = ViewBindings.findChildViewById<View>(view, R.id.start_time_outer_container)
                    ?.let { it as ShapeableImageView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                missingId = R.id.start_time_text_view

                val startTimeTextView = ViewBindings.findChildViewById<View>(view, R.id.start_time_text_view)
                    ?.let { it as TextView }
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")

                // The root must be a ConstraintLayout. The constructor takes the views
                // positionally, starting with cancelButton.
                return DowntimeBinding(
                    view as ConstraintLayout,
                    cancelButton,
                    daysSelectionView,
                    deleteSchedule,
                    downtimeDescription,
                    downtimeHeading,
                    endTimeOuterContainer,
                    endTimeTextView,
                    saveDowntime,
                    selectDays,
                    startTimeOuterContainer,
                    startTimeTextView
                )
            }
        }
    }
}
