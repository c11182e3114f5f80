/*
 * Runs one of sixteen routines, chosen by the index fixed at construction, against the two
 * captured values and the argument passed to invoke. Each routine first casts those three values
 * to the types it needs. Indices 0 through 10 fill fragment views, tooltips, alert dialogs or a
 * parameter map. Indices 11 through 14 and the fallback branch configure a Ktor request builder
 * with headers, query parameters and a body. No state is shared between branches: each result is a
 * side effect on the cast objects, and invoke returns Unit in every case.
 */
package app.equipment.ui

import android.text.Html
import android.view.View
import android.widget.TextView
import analytics.ScreenActionTracker
import app.accessibility.showMessage
import app.actions.DialogClickListener
import app.binding.DeviceSpeedTestBinding
import app.binding.EditWifiDetailsBinding
import app.binding.SonBinding
import app.binding.SpeedTestBinding
import app.binding.WpsSetupBinding
import app.binding2.DispatchClickListener
import app.camel.CamelNotificationClient
import app.dialogs.DialogClickListener as FragmentDialogListener
import app.headers.HeaderInjector
import app.home.ProgressBannerData
import kotlinx.serialization.json.JsonObject
import app.json.JsonCodec
import kotlinx.serialization.json.JsonElement as JsonElement2
import kotlinx.serialization.json.JsonPrimitive
import app.listeners.DismissListener
import app.network3.AuthorizationHeaderFallbackSetter
import app.session2.SessionManagerImpl
import app.tasks.AlertDialogBuilder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSSetupFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.PhotoUploadOptionsFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment
import com.pelvatix.homeapp.servicesummery.TalreNixFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.helper.EmptyBody
import com.pelvatix.vz_common_mw_lib.notification.model.CamelDeRegistrationRequest
import com.pelvatix.vz_common_mw_lib.notification.model.CamelRenewTokenRequest
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.TosRequest
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import com.pelvatix.vz_crsp_sdk_lib.model.SONSettings
import io.ktor.http.content.OutgoingContent as BodyMarker
import environment.EnvironmentProvider
import typeinfo.TypeInfoHelper as BodyTypes
import io.ktor.http.ContentType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import logging.TaggedLogger
import moduleconfig.ModuleConfig
import app.usage.ui.DataUsageAdapter as DigitalWellBeingPagerAdapter
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.http.contentType
import io.ktor.client.request.parameter
import kotlinx.coroutines.runBlocking

/**
 * Runs one of several callbacks, chosen by [caseIndex], with the two captured values.
 */
class ViewBindingAction(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    /**
     * Takes the same three values in reverse order and forwards them unchanged, so a call with (x,
     * y, 5) stores y as first and x as second.
     */
    constructor(second: Any?, first: Any?, caseIndex: Int) : this(caseIndex, first, second)

    /**
     * The opt-ins cover the experimental typeOf(...).javaType conversion and the Ktor builder body
     * fields written by the request branches.
     */
    @OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
    override fun invoke(receiver: Any?): Any? {
        // Each branch fixes its own order for first and second. Case 0 expects the time string
        // first and the fragment second, while case 2 expects the fragment first, so callers must
        // match the positions to the index.
        when (caseIndex) {
            0 -> {
                val timeLeft = (first as String)
                val self = (second as WPSSetupFragment)
                val binding = (receiver as WpsSetupBinding)
                // A non-blank value such as "01:30" gives "Time remaining 01:30". An empty or
                // whitespace-only value falls back to the router-initiated banner text.
                val message =
                    if (timeLeft.isNotBlank()) "Time remaining $timeLeft" else self.getString(R.string.wps_banner_initiated_from_router)
                val bannerRoot = binding.banner.root
                val title = self.getString(R.string.wps_banner_connecting_title)
                val banner = ProgressBannerData(
                    R.color.light_blue,
                    R.drawable.ic_info_img,
                    title,
                    message,
                    "",
                    null,
                    0
                )
                // Title and message are written again through the properties after construction,
                // and the underline text is set to null.
                banner.titleStr = title
                banner.descriptionStr = message
                banner.underLineText = null
                // The current isFirstBanner value is passed and then cleared, so later calls pass
                // false unless something sets it back to true.
                self.showBanner(bannerRoot, banner, self.isFirstBanner)
                self.isFirstBanner = false
                // The setup labels, switch and device details container go through ea_2.z, and the
                // two progress-bar views go through ea_2.T.
                ea_2.z(binding.wpsLabel)
                ea_2.z(binding.decText)
                ea_2.z(binding.wpsEnableSwitch)
                ea_2.z(binding.wpsEnableLabel)
                ea_2.z(binding.deviceDetailsContainer)
                ea_2.T(binding.wpsProgressBarBackground)
                ea_2.T(binding.wpsProgressBarContainer)
                // The WPS state update runs only after the banner and the view changes above.
                self.updateWpsState(false, null)
            }

            1 -> {
                val self = (second as WPSSetupFragment)
                val it = (first as DeviceDetails)
                val binding = (receiver as WpsSetupBinding)
                (self.logger as TaggedLogger)
                    .debug("connectedDeviceObserver :: got device info for MAC ${it.mac} with hostname ${it.name}")
                // Case 1 passes the main panel root and, at its end, the details container to
                // ea_2.T.
                ea_2.T(binding.main.root)
                val deviceHiddenText = binding.main
                (deviceHiddenText.outlineInvisibleView as TextView).text = self.getString(R.string.wps_connected_device_hostname) + it.name
                val deviceNameText = binding.main
                (deviceNameText.frameParentLayout as TextView).text = self.getString(R.string.wps_connected_device_mac) + it.mac
                val ip = if (it.ipAddress.isNullOrEmpty()) {
                    if (it.ipv4Address.isNullOrEmpty()) "" else it.ipv4Address!!
                } else {
                    it.ipAddress!!
                }
                val deviceTypeText = binding.main
                (deviceTypeText.roomNameText as TextView).text = self.getString(R.string.wps_connected_device_ip) + ip
                val detailsContainer = binding.deviceDetailsContainer
                // The click listener is built with selector 18 and captures this device and the
                // fragment, so each invocation replaces the previous listener.
                detailsContainer.setOnClickListener(DispatchClickListener(18, it, self))
                ea_2.T(detailsContainer)
            }

            2 -> {
                val self = first as SpeedTestFragment2
                val response = second as SpeedTestResultResponse
                val binding = receiver as SpeedTestBinding
                // The result panel binding is created anew from the panel root on every call.
                val result = DeviceSpeedTestBinding.bind(binding.speedTestPanelBinding.root)
                result.latency.showMessage(self.getString(R.string.latency_speed, response.latencyValue))
                // The match ignores case, so "GBPS" and "gbps" both pick the Gbps string. Any
                // other value, including a null unit, falls to the Mbps string.
                val downloadUnit = if (response.downloadUnit.equals("gbps", ignoreCase = true)) {
                    self.getString(R.string.speed_test_gbps_unit)
                } else {
                    self.getString(R.string.speed_test_mpbs_unit)
                }
                // The download speed view and its container receive the identical text.
                result.downloadSpeed.showMessage(
                    self.getString(R.string.download_info_text) + " " + response.downloadValue + " " + downloadUnit
                )
                result.downloadContainer.showMessage(
                    self.getString(R.string.download_info_text) + " " + response.downloadValue + " " + downloadUnit
                )
                val uploadUnit = if (response.uploadUnit.equals("gbps", ignoreCase = true)) {
                    self.getString(R.string.speed_test_gbps_unit)
                } else {
                    self.getString(R.string.speed_test_mpbs_unit)
                }
                result.uploadSpeed.showMessage(
                    self.getString(R.string.upload_info_text) + " " + response.uploadValue + " " + uploadUnit
                )
                // The success title and restart text are joined with a space, and the literal
                // ",link" suffix follows.
                result.troubleShoot.showMessage(
                    self.getString(R.string.speed_test_banner_title_success) + " " +
                        self.getString(R.string.restarting_success_dec_text) + ",link"
                )
            }

            3 -> {
                val self = first as EditWifiDetailsFragment
                val view = second as View
                val binding = receiver as EditWifiDetailsBinding
                // The announcement joins the tooltip-opened text and the tooltip body with a
                // comma.
                binding.networkTooltipIcon.announceForAccessibility(
                    self.getString(R.string.tooltip_opened) + "," + self.getString(R.string.edit_wifi_security_tooltip)
                )
                val tooltipTitle = self.getString(R.string.security_settings_tooltip_text)
                val tooltipText = self.getString(R.string.edit_wifi_security_tooltip)
                self.showToolTip(
                    view,
                    title = tooltipTitle,
                    headerText = tooltipText.replace("Security settings \n", "")
                )
            }

            4 -> {
                // The banner [second] of the Wi-Fi networks screen is hidden (its hideBanner).
                (first as NetworksFragment).hideBanner(second as View)
            }

            5 -> {
                val self = (first as SONFragment)
                val deviceList = (second as List<*>)
                val binding = receiver as SonBinding
                // The size is taken once and used both to show the warning and as the plural
                // quantity and format argument.
                val listDeviceSize = deviceList.size
                // A checked switch hides the warning and starts the enable timer. An unchecked
                // switch starts the disable timer instead.
                if (binding.sonSwitch.isChecked == true) {
                    binding.impactedDeviceRelative.visibility = View.GONE
                    self.performanceTimer
                        .startPerformanceTimer(VZAnalyticConstants.PerformanceDuration.SONEnable)
                } else {
                    self.performanceTimer
                        .startPerformanceTimer(VZAnalyticConstants.PerformanceDuration.SONDisable)
                    val sonWarning = binding.impactedDeviceRelative
                    // With 0 devices the warning stays hidden, but its text is still set below.
                    sonWarning.visibility = if (listDeviceSize > 0) View.VISIBLE else View.GONE
                    val warningTxt = binding.sonWarningText
                    // With 3 devices, the plural form for 3 is chosen and 3 is substituted, then
                    // the result is parsed as legacy-mode HTML.
                    warningTxt.text =
                        Html.fromHtml(
                            self.resources.getQuantityString(R.plurals.son_warning, listDeviceSize, listDeviceSize),
                            Html.FROM_HTML_MODE_LEGACY
                        )
                }
            }

            6 -> {
                val sonBinding = first as SonBinding
                val self = second as SONFragment
                val settings = receiver as SONSettings
                val sonSwitch = sonBinding.sonSwitch
                // A null or false meshUserEnabledConfig leaves the switch unchecked, and only true
                // checks it.
                sonSwitch.isChecked = settings.meshUserEnabledConfig == true
                // The progress indicator is hidden after the switch state is applied.
                self.hideProgress()
            }

            7 -> {
                val self = first as PhotoUploadOptionsFragment
                val onPositiveButtonClicked = second as () -> Unit
                val dialog = receiver as AlertDialogBuilder
                // The positive listener carries the caller's callback with selector 4, and the
                // negative one uses selector 11 with the fragment.
                dialog.setTitle(self.getString(R.string.device_group_photo_remove_confirmation_title))
                    .setMessage(self.getString(R.string.device_group_photo_remove_confirmation_desc))
                    .setPositiveButton(
                        self.getString(R.string.remove),
                        DialogClickListener(4, self, onPositiveButtonClicked)
                    )
                    .setNegativeButton(self.getString(R.string.cancel), FragmentDialogListener(11, self))
            }

            8 -> {
                val self = second as SwitchDevicesFragment
                val name = first as String
                val dialog = receiver as AlertDialogBuilder
                // The name fills the format argument of the title. The message and button labels
                // are passed as resource ids, not as resolved strings.
                dialog.setTitle(self.getString(R.string.device_group_item_switch_delete_header_text, name))
                dialog.setMessage(R.string.device_group_item_delete_sub_header_text)
                dialog.setPositiveButton(R.string.continue_btn, FragmentDialogListener(12, self))
                dialog.setNegativeButton(R.string.cancel, DismissListener(18))
            }

            9 -> {
                val self = first as TalreNixFragment
                val tabs = second as List<*>
                val adapter: DigitalWellBeingPagerAdapter? = self.getTabsAdapter()
                // The tabs reach the adapter only when one exists, but progress is hidden in both
                // cases.
                if (adapter != null) {
                    adapter.setTabs(tabs)
                }
                self.hideProgress()
            }

            10 -> {
                val oldDevice = first as Device
                val newDevice = second as Device
                val params = receiver as MutableMap<String, Any?>
                val json = JsonCodec.shared
                // A LinkedHashMap keeps the keys in insertion order, so the output reads name,
                // from, to.
                val content = LinkedHashMap<String, JsonElement2>()
                content["name"] = JsonPrimitive("ROUTER_DEVICE_SWITCH")
                content["from"] = JsonPrimitive(oldDevice.deviceId)
                content["to"] = JsonPrimitive(newDevice.deviceId)
                val bridgeParams = JsonObject(content)
                // The object is encoded to a string and wrapped as a JsonPrimitive, so "msg" holds
                // a JSON string with escaped content, not a nested object.
                val serializedBody = json.encodeToString(JsonObject.serializer(), bridgeParams)
                // putAll overwrites any "msg" entry already in the map.
                params.putAll(mutableMapOf(
                    "msg" to JsonPrimitive(serializedBody)
                ))
            }


            12 -> {
                val savedCamelToken = first as String
                val client = second as CamelNotificationClient
                val builder: RequestBuilder = receiver as RequestBuilder
                // The content type is set before the token headers are added.
                builder.contentType(ContentType.Application.Json)
                HeaderInjector.addTokenHeaders(builder.headers, savedCamelToken)
                // Both ids are read from the client's session manager, and the device id is
                // requested with true.
                val deviceId = (client.sessionInfo as SessionManagerImpl).getDeviceId(true)
                val userId = (client.sessionInfo as SessionManagerImpl).getUserId()
                val request = CamelDeRegistrationRequest(6, userId, deviceId)
                // Prepared content needs no body type; any other body is serialized by its type
                if ((request as Any) is BodyMarker) {
                    builder.body = request
                    builder.bodyType = null
                } else {
                    builder.body = request
                    // typeOf captures the full Kotlin type. That type is passed to applyTypeInfo
                    // together with its Java class and Java type and the builder.
                    val type = typeOf<CamelDeRegistrationRequest>()
                    BodyTypes.applyTypeInfo(CamelDeRegistrationRequest::class.java, type.javaType, type, builder)
                }
            }

            // This branch follows case 12 in the source, but when branches with distinct constants
            // match the same way in any order.
            11 -> {
                val releaseVersion = first as String
                val moduleConfig: ModuleConfig = second as ModuleConfig
                val builder: RequestBuilder = receiver as RequestBuilder
                HeaderInjector.addDefaultHeaders(builder.headers)
                builder.contentType(ContentType.Application.Json)
                // The four query parameters come from the app module configuration, the captured
                // release version and the current environment.
                builder.parameter("platform", moduleConfig.appInfo.platformType)
                builder.parameter("project", moduleConfig.appInfo.appName)
                builder.parameter("build", releaseVersion)
                builder.parameter("environment", EnvironmentProvider.current())
                // append adds a value alongside any existing Cache-Control header rather than
                // replacing it.
                builder.headers.append("Cache-Control", "private")
            }

            13 -> {
                val lastSavedCamelToken = first as String
                val renewTokenRequest = second as CamelRenewTokenRequest
                val builder: RequestBuilder = receiver as RequestBuilder
                // The token headers use the last saved token, and the renew request body is
                // supplied ready-made by the caller.
                HeaderInjector.addTokenHeaders(builder.headers, lastSavedCamelToken)
                builder.contentType(ContentType.Application.Json)
                if ((renewTokenRequest as Any) is BodyMarker) {
                    builder.body = renewTokenRequest
                    builder.bodyType = null
                } else {
                    builder.body = renewTokenRequest
                    val type = typeOf<CamelRenewTokenRequest>()
                    BodyTypes.applyTypeInfo(CamelRenewTokenRequest::class.java, type.javaType, type, builder)
                }
            }

            14 -> {
                val deviceProfile = first as Device
                val tosRequest = second as TosRequest
                val builder: RequestBuilder = receiver as RequestBuilder
                HeaderInjector.addDeviceProfileHeaders(builder.headers, deviceProfile)
                // The mtn header is added only when the line of business maps to WIRELESS. A null
                // mtn is sent as an empty string.
                val deviceType = LineOfBusiness.deviceType(deviceProfile.lineOfBusiness)
                if (deviceType == LineOfBusiness.WIRELESS) {
                    val mtnValue = deviceProfile.mtn ?: ""
                    builder.headers.append("mtn", mtnValue)
                }

                if ((tosRequest as Any) is BodyMarker) {
                    builder.body = tosRequest
                    builder.bodyType = null
                } else {
                    builder.body = tosRequest
                    val type = typeOf<TosRequest>()
                    BodyTypes.applyTypeInfo(TosRequest::class.java, type.javaType, type, builder)
                }
            }

            else -> {
                // This branch serves every index outside 0 through 14, including negative values.
                val bootUp = first as BootUp
                val sso = second as Sso
                val builder: RequestBuilder = receiver as RequestBuilder
                // When a device is found, its profile headers are added. Otherwise runBlocking
                // blocks the calling thread until the fallback setter finishes on the builder.
                val device = bootUp.findDevice()
                if (device != null) {
                    HeaderInjector.addDeviceProfileHeaders(builder.headers, device)
                } else {
                    runBlocking(block = AuthorizationHeaderFallbackSetter(builder))
                }
                // set replaces any existing value, unlike the append used in other branches.
                builder.headers.set("RefreshToken", sso.refreshToken)
                val headers = builder.headers
                headers.set("at", sso.accessToken)
                // The email is preferred, otherwise the product id of the device found by a second
                // lookup. For example, a null email and productId "P1" give "P1", and when both
                // are missing the header is "".
                val prdId = bootUp.email ?: bootUp.findDevice()?.productId
                headers.set("prdid", prdId ?: "")
                // An empty body is still attached with its type information.
                val emptyBody = EmptyBody()
                if ((emptyBody as Any) is BodyMarker) {
                    builder.body = emptyBody
                    builder.bodyType = null
                } else {
                    builder.body = emptyBody
                    val type = typeOf<EmptyBody>()
                    BodyTypes.applyTypeInfo(EmptyBody::class.java, type.javaType, type, builder)
                }
            }
        }
        // Every branch ends here with Unit, since all results are side effects.
        return Unit
    }
}
