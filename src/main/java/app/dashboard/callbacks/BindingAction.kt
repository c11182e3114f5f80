/*
 * Runs one of several view updates or request-setup steps on a binding, chosen by the integer type
 * fixed at construction. Each instance is a single-argument function, so it can be handed to any
 * code that calls back with a binding. For each type, owner and the argument are cast to the
 * fragment, view or model and the binding class that case expects, and enabled picks between two
 * outcomes. Types 0 to 8 touch fragment views, while any other value treats owner as an Sso model
 * and the argument as a Ktor HttpRequestBuilder, adding headers and a JSON body.
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.dashboard.callbacks

import androidx.core.view.ViewCompat
import actions.TypedAction
import analytics.ScreenActionTracker
import android.widget.Switch
import android.widget.TextView
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AssignDevicesBinding
import app.binding.ButtonListBinding
import app.binding.AltaZaMainBinding
import app.binding.ListSectionBinding
import app.binding.NotificationLogBinding
import app.binding.ReportBugBinding
import app.binding.ScrollCardBinding
import app.binding.SubmitFeedbackBinding
import app.binding.WpsSetupBinding
import app.headers.HeaderInjector
import app.network3.SessionRefreshLambda
import app.parentalcontrol2.BlockAllCoroutine
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment
import com.pelvatix.homeapp.app.dashboard.fragments.SubmitFeedbackFragment
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSSetupFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SonImpactedDeviceFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import com.pelvatix.vz_common_mw_lib.helper.EmptyBody
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUpRequestBody
import io.ktor.http.content.OutgoingContent as BodyMarker
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import logging.AppLogger
import io.ktor.http.ContentType
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.dashboard.util.CommonUtils as RequestTypeInfo
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking

/**
 * Nothing is checked at construction, so pairing a type with the wrong owner or binding class only
 * fails, with ClassCastException, when the instance is invoked.
 */
class BindingAction(
    val owner:Any?,
    val enabled:Boolean,
    val type:Int,
):(Any?) ->Unit{

    /**
     * Takes enabled before owner and forwards to the primary constructor, so callers can use
     * either order.
     */
    constructor(enabled: Boolean, owner: Any?, type: Int) : this(owner, enabled, type)

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(binding:Any?){
        when(type){
            // Clears the bug comment and re-enables submit, then passes i9_2.p a ReportBugFunction
            // bound to the fragment with 1 when enabled is true, or BindingLambda(0) otherwise.
            0->{
                val fragment = owner as ReportBugFragment
                val reportBugBinding = binding as ReportBugBinding
                reportBugBinding.commentEditText.text.clear()
                reportBugBinding.submitBtn.isEnabled = true
                if (enabled) {
                    i9_2.p(fragment, false, ReportBugFunction(fragment, 1))
                } else {
                    i9_2.p(fragment, false, BindingLambda(0))
                }}
            // Same steps as type 0 for the feedback screen, with TypedAction(7, fragment) or
            // BindingLambda(4); the comment text here may be null and is cleared only when
            // present.
            1-> {
            val fragment = owner as SubmitFeedbackFragment
            val feedbackBinding = binding as SubmitFeedbackBinding
            feedbackBinding.commentEditText.text?.clear()
            feedbackBinding.submitBtn.isEnabled = true
            if (enabled) {
                i9_2.p(fragment, false, TypedAction(7, fragment))
            } else {
                i9_2.p(fragment, false, BindingLambda(4))
            }
        }
            // Logs the notification status through the fragment's logger, which must be an
            // AppLogger, hides progress and passes the sensitivity banner layout to ea_2.z.
            2->{val fragment = owner as NotificationLogFragment
                val viewBinding = binding as NotificationLogBinding
                (fragment.logger as AppLogger).error("** ${fragment.logTag}: onUpdateNotificationObserver(): Notifications status is $enabled **")
                fragment.hideProgress()
                ea_2.z(viewBinding.sensitivityBannerLayout)
            }
            // Top margin of the unassigned-devices card is dimen_24 when enabled and dimen_32
            // otherwise.
            3->{
                val fragment = owner as ConnectedDevicesFragment
                val viewBinding = binding as AltaZaMainBinding
                val container = viewBinding.unassignedDevicesContainer
                // getDimension returns pixels as a float, and toInt truncates, so 63.75 px becomes
                // 63.
                val defaultMargin = fragment.resources.getDimension(R.dimen.dimen_32)
                val marginTop = if (enabled) fragment.resources.getDimension(R.dimen.dimen_24) else defaultMargin
                // The card's parent must give it ConstraintLayout params or the cast throws; the
                // edited params are assigned back and requestLayout asks for a new layout pass.
                container.cardRoot.layoutParams =
                    (container.cardRoot.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = marginTop.toInt()
                    }
                container.cardRoot.requestLayout()
            }
            // Section's third view must be a TextView; it shows Online in green when enabled,
            // Offline in black otherwise.
            4->{
                val fragment = owner as RouterEquipmentPageFragment
                val equipmentListItemBinding = binding as ListSectionBinding
                val status = when (enabled) {
                    true ->  "Online"
                    false -> "Offline"
                }
                (equipmentListItemBinding.sectionBinding.thirdView as TextView).text=status
                (equipmentListItemBinding.sectionBinding.thirdView as TextView).setTextColor(fragment.requireContext().getColor(if(enabled==true){R.color.green}else{R.color.black}))
            }
            5->{
                val fragment = owner as WPSSetupFragment
                val binding = binding as WpsSetupBinding
                val message = when (enabled) {
                    true -> fragment.getString(R.string.wps_toggle_on_text)
                    false -> fragment.getString(R.string.wps_toggle_off_text)
                }
                // setAccessibilityDelegate replaces any delegate already on the switch, so the on
                // or off message follows the latest invocation.
                ViewCompat.setAccessibilityDelegate(binding.wpsEnableSwitch, t_2(false, message, null))
            }
            // Opposite spacing rule from type 3: dimen_32 when enabled, dimen_16 otherwise.
            6->{
                val fragment = owner as SonImpactedDeviceFragment
                val viewBinding = binding as ScrollCardBinding
                viewBinding.unassignedDevicesContainer.cardRoot.layoutParams =
                    (viewBinding.unassignedDevicesContainer.cardRoot.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = if(enabled==true){fragment.resources.getDimension(R.dimen.dimen_32).toInt()}else{fragment.resources.getDimension(R.dimen.dimen_16).toInt()}
                    }

                viewBinding.unassignedDevicesContainer.cardRoot.requestLayout()
            }
            7->{
                val recyclerView = owner as RecyclerView?
                val mViewBinding = binding as AssignDevicesBinding
                // A null RecyclerView owner makes this case do nothing; otherwise the divider gets
                // a 16 dp left inset and is drawn under the last item only when enabled.
                if (recyclerView != null) {
                    val dividerDrawable = ContextCompat.getDrawable(mViewBinding.root.context, R.drawable.divider)
                    val decoration = BottomDividerDecoration(
                        divider = dividerDrawable,
                        leftInset = CommonUtils.dipToPx(16, mViewBinding.root.context),
                        drawLastDivider = enabled
                    )
                    recyclerView.addItemDecoration(decoration)
                }
            }
            // Shows progress, labels the footer switch On or Off for accessibility, launches
            // BlockAllCoroutine for the group id from the fragment's args, and reports
            // EnableDowntime or DisableDowntime.
            8->{
                val fragment = owner as DeviceGroupDetailFragment
                val binding = binding as ButtonListBinding
                fragment.showProgress(null)
                val switch = binding.footerBinding.dividerOne as Switch
                switch.contentDescription = if (enabled) "On" else "Off"
                val vm = fragment.viewModel
                val groupId = fragment.args.id
                CommonUtils.launchInLifecycle(vm, BlockAllCoroutine(enabled, groupId, vm, null))
                (fragment.performanceTimer as ScreenActionTracker).reportToggle(
                    if (enabled) Value.EnableDowntime else Value.DisableDowntime
                )
        }
            else->{
                // Reached by every type outside 0 to 8.
                val ssoModel = owner as Sso
                val builder = binding as RequestBuilder
                HeaderInjector.addDeviceHeaders(builder.headers)
                builder.contentType(ContentType.Application.Json)
                // ref carries enabled as the text "true" or "false".
                builder.headers.append("ref", enabled.toString())
                with(builder.headers) {
                    // runBlocking holds the calling thread until SessionRefreshLambda finishes,
                    // and its result must be a String to become the Authorization value.
                    append("Authorization", runBlocking(block = SessionRefreshLambda()) as String)
                    append("token", ssoModel.accessToken)
                    // Optional headers are skipped when null or blank, so a serial of "" or "  "
                    // adds no rtrserno header.
                    ssoModel.rtrserno?.takeIf { it.isNotBlank() }?.let { append("rtrserno", it) }
                    ssoModel.mtn?.takeIf { it.isNotBlank() }?.let { append("mtn", it) }
                }

                // The body type is recorded unless the body is already encoded content
                if (ssoModel.isSSOLogin && !ssoModel.isAtsBootUp) {
                    // Chosen only when isSSOLogin is true and isAtsBootUp is false; both inner
                    // branches store the same body and differ only in the type information kept.
                    val body = EmptyBody()
                    if ((body as Any) is BodyMarker) {
                        builder.body = body
                        builder.bodyType = null
                    } else {
                        builder.body = body
                        val bodyType = typeOf<EmptyBody>()
                        RequestTypeInfo.setBodyType(EmptyBody::class.java, bodyType.javaType, bodyType, builder)
                    }
                } else {
                    // Every other flag combination lands here: isSSOLogin false with any
                    // isAtsBootUp, or both true, sends acid and the router serial.
                    val body = BootUpRequestBody(
                        acid = ssoModel.acid,
                        sn = ssoModel.rtrserno
                    )
                    if ((body as Any) is BodyMarker) {
                        builder.body = body
                        builder.bodyType = null
                    } else {
                        builder.body = body
                        val bodyType = typeOf<BootUpRequestBody>()
                        RequestTypeInfo.setBodyType(BootUpRequestBody::class.java, bodyType.javaType, bodyType, builder)
                    }
                }

        }
    }
}
}
