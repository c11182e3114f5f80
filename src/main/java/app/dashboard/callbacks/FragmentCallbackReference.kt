/*
 * Routes single-argument callbacks from dashboard fragments through one function-reference class
 * whose integer id picks both the metadata passed to the superclass and the branch run on invoke.
 * The constructor hands the id to ownerOf, nameOf and signatureOf, so the reference reports the
 * fragment class, method name and JVM signature for that id, while receiver holds the bound
 * fragment. invoke casts the argument for that id and either acts on the fragment directly or
 * forwards to onEventReceived, onListResponse or onFlagResponse, which switch on the id again.
 * Each handler casts receiver to the fragment type the id implies, so an instance must be built
 * with a matching fragment.
 */
package app.dashboard.callbacks

import android.widget.Toast
import app.actions.UiActionFunction
import app.analytics2.BiEventLogger
import app.lifecycle.LifecycleScopes
import app.config.RemoteConfig
import app.home.BaseActivity
import app.home.ProgressConfig
import analytics.OnlineDevicesMetric
import app.imageloader.ImageRequestBuilder
import app.imageloader.ImageLoaderConfig as GroupImagePrefetcher
import logging.TaggedLogger
import app.home2.AccountSettingItem
import app.actions.DeeplinkNavDirections
import app.wifi.backup.TelviLiaSessionTimerData
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.AccountSettingsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment
import com.pelvatix.homeapp.app.dashboard.fragments.SubmitFeedbackFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import app.home2.HomeViewModel.TelviLiaRequestType as TelviLiaRequestType
import com.pelvatix.homeapp.common.metrics.bi.model.ConnectedDevices
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.navigateToErrorScreen
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.TelviLiaSessionType
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaUpdateSessionResponse
import kotlin.jvm.internal.FunctionReferenceImpl

// AccountSettingsFragment callback index
private const val ACCOUNT_SETTING_ITEM_AVAILABLE = 0
// DeveloperOptionsFragment callback index
private const val ATS_USER_ID_UPDATE = 1
// HomeFragment callback indexes
private const val HA_UI_STATE = 2
/**
 * Shares the handler, name and signature of HA_UI_STATE, so the two ids differ only in their
 * numeric value.
 */
private const val HA_UI_STATE_SECONDARY = 3
private const val WIFI_BACKUP_SESSION_RESPONSE = 4
private const val UPDATE_WIFI_BACKUP_SESSION_DATA = 5
private const val WIFI_BACKUP_ERROR = 6
private const val WIFI_BACKUP_SESSION_TIMER = 7
private const val HEADER_IMAGE_INFO = 8
private const val FINALIZE_WIFI_BACKUP_SESSION = 9
private const val BOOTUP_COMPLETED = 10
private const val HERO_PROGRESS = 11
private const val EQUIPMENT_LIST = 12
private const val WIFI_LIST = 13
private const val DEVICE_LIST = 14
private const val NEW_DEVICE_COUNT = 15
private const val PARENTAL_CONTROL_GROUPS = 16
private const val FETCH_EXTENDERS_INFO = 17
// ReportBugFragment callback index
private const val BUG_SUBMIT = 18
// SubmitFeedbackFragment callback index
private const val FEEDBACK_SUBMIT = 19
// TlmOptionsFragment callback indexes
private const val SIMULATE_FALL = 20
private const val ALARM_LOGIN_TOKEN = 21
/**
 * invoke has no case for this id, so it goes through invoke's else branch to onEventReceived,
 * where the else branch handles it as a sign-out result on a TlmOptionsFragment.
 */
private const val SIGN_OUT = 22

/**
 * Function reference bound to a fragment, selecting the fragment callback to run by [id].
 */
class FragmentCallbackReference(val id: Int, callingObject: Any?) :
    FunctionReferenceImpl(1, callingObject, ownerOf(id), nameOf(id), signatureOf(id), 0),
    Function1<Any?, Any?> {

    /**
     * Always returns Unit. The argument is cast to the type the id expects, so another type throws
     * ClassCastException, and null fails any non-null cast. Ids needing an event, a list or a
     * Boolean go to the helpers below, which switch on the id again. Any id outside the named
     * cases, including SIGN_OUT, falls to the else branch and is treated as an event.
     */
    override fun invoke(p1: Any?): Any? {
        when(id) {
            ACCOUNT_SETTING_ITEM_AVAILABLE -> {
                val item = p1 as AccountSettingItem
                val fragment: BaseFragment<*> = receiver as AccountSettingsFragment
                // UiActionFunction is shared by several branches and its first argument selects
                // the behaviour: mode 4 here with (fragment, item), and modes 5, 9 and 10
                // elsewhere, where the argument order differs per mode. hideProgress runs only
                // after withBinding returns.
                fragment.withBinding(UiActionFunction(4, fragment, item))
                fragment.hideProgress()
            }
            ATS_USER_ID_UPDATE -> {
                val pair = p1 as android.util.Pair<*, *>
                val fragment: BaseFragment<*> = receiver as DeveloperOptionsFragment
                // Mode 5 takes the pair before the fragment, the reverse of mode 4. Unlike the
                // account-settings branch, this one leaves progress as it is.
                fragment.withBinding(UiActionFunction(5, pair, fragment))
            }
            HA_UI_STATE -> {
                (receiver as HomeFragment).onHAUIStateObserver(p1 as HAUIState)
            }
            HA_UI_STATE_SECONDARY -> {
                (receiver as HomeFragment).onHAUIStateObserver(p1 as HAUIState)
            }
            WIFI_BACKUP_SESSION_RESPONSE -> {
                val response = p1 as TelviLiaSessionResponse
                val fragment = receiver as HomeFragment
                // The last argument 1 selects the TelviLiaCardUpdater mode. The WB0001/WB0005
                // error path uses mode 0 with the view model's stored session instead of a fresh
                // response.
                fragment.withBinding(TelviLiaCardUpdater(fragment, response, 1))
            }
            UPDATE_WIFI_BACKUP_SESSION_DATA -> {
                p1 as TelviLiaUpdateSessionResponse?
                val fragment = receiver as HomeFragment
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view,
                // so this branch must only fire while the view exists.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                i9_2.m(LifecycleScopes.of(viewLifecycleOwner), null, null, TelviLiaUpdateJob(fragment, null), 3)
            }
            WIFI_BACKUP_ERROR -> {
                onEventReceived(p1 as ConsumableEvent<*>?)
            }
            WIFI_BACKUP_SESSION_TIMER -> {
                val timerData = p1 as TelviLiaSessionTimerData
                val fragment = receiver as HomeFragment
                val session = fragment.homeViewModel.telviLiaSession
                // A present session that fails the ea_2.F check produces only a debug log. A null
                // session, or one that passes the check, updates the timer through
                // UiActionFunction mode 9.
                if (session != null && !ea_2.F(session)) {
                    (fragment.logger as TaggedLogger).debug(
                        "** ${fragment.logTag}: setTelviLiaSessionTimer(): session is not active **"
                    )
                } else {
                    fragment.withBinding(UiActionFunction(9, timerData, fragment))
                }
            }
            HEADER_IMAGE_INFO -> {
                // The info is nullable and is passed on unchanged, so a null argument reaches mode
                // 10 rather than being filtered here.
                val info = p1 as WeatherHeaderImageInfo?
                val fragment: BaseFragment<*> = receiver as HomeFragment
                fragment.withBinding(UiActionFunction(10, info, fragment))
            }
            FINALIZE_WIFI_BACKUP_SESSION -> {
                // The cast throws on a wrong type. The HomeDashboardHandler modes used in this
                // class are 15, 16, 18 and 21, and each picks a different action on the same
                // fragment.
                p1 as TelviLiaSessionType
                val fragment = receiver as HomeFragment
                fragment.withBinding(HomeDashboardHandler(fragment, 15))
            }
            BOOTUP_COMPLETED -> {
                onEventReceived(p1 as ConsumableEvent<*>?)
            }
            HERO_PROGRESS -> {
                onFlagResponse(p1 as Boolean)
            }
            EQUIPMENT_LIST -> {
                // EQUIPMENT_LIST, WIFI_LIST, DEVICE_LIST and PARENTAL_CONTROL_GROUPS all land in
                // onListResponse, which tells them apart by id. The unchecked List cast means a
                // wrong element type fails later, where that element is used.
                onListResponse(p1 as List<Any?>)
            }
            WIFI_LIST -> {
                onListResponse(p1 as List<Any?>)
            }
            DEVICE_LIST -> {
                onListResponse(p1 as List<Any?>)
            }
            NEW_DEVICE_COUNT -> {
                onEventReceived(p1 as ConsumableEvent<*>?)
            }
            PARENTAL_CONTROL_GROUPS -> {
                onListResponse(p1 as List<Any?>)
            }
            FETCH_EXTENDERS_INFO -> {
                onEventReceived(p1 as ConsumableEvent<*>?)
            }
            BUG_SUBMIT -> {
                onFlagResponse(p1 as Boolean)
            }
            FEEDBACK_SUBMIT -> {
                onFlagResponse(p1 as Boolean)
            }
            SIMULATE_FALL -> {
                // The cast only checks that the callback carried Unit. Reaching this branch always
                // hides progress and then shows the Success toast.
                p1 as Unit
                val fragment = receiver as TlmOptionsFragment
                fragment.hideProgress()
                Toast.makeText(fragment.context, "Success", Toast.LENGTH_LONG).show()
            }
            ALARM_LOGIN_TOKEN -> {
                onEventReceived(p1 as ConsumableEvent<*>?)
            }
            else -> {
                onEventReceived(p1 as ConsumableEvent<*>?)
            }
        }
        return Unit
    }

    /**
     * Every branch except the else uses event!!, so a null event throws NullPointerException
     * there, while the else branch tolerates null. Branches that call consume() act only on a
     * non-null result. BOOTUP_COMPLETED and FETCH_EXTENDERS_INFO hand a handler to consumeWith, so
     * whether their action runs rests with ConsumableEvent.
     */
    fun onEventReceived(event: ConsumableEvent<*>?) {
        when(id) {
            // HomeFragment callbacks
            WIFI_BACKUP_ERROR -> {
                val fragment = receiver as HomeFragment
                // The content is cast to String, so a non-String content throws before anything is
                // logged.
                val errorCode = event!!.consume() as String?
                if (errorCode != null) {
                    (fragment.logger as TaggedLogger).error(
                        "** ${fragment.logTag}: onTelviLiaError(): error = $errorCode **"
                    )
                    // Every error code dismisses the dialog first, and only WB0002 then shows a
                    // dialog again.
                    fragment.dismissProgressDialog()
                    // A null request type is treated as GetSession. For example, with no request
                    // type recorded and error WB0002, the dialog uses the session-already-started
                    // title and description.
                    when (fragment.homeViewModel.telviLiaRequestType ?: TelviLiaRequestType.GetSession) {
                        TelviLiaRequestType.GetSession,
                        TelviLiaRequestType.StartSession,
                        TelviLiaRequestType.ExtendSession -> {
                            when (errorCode) {
                                "WB0001", "WB0005" -> {
                                    // Codes WB0001 and WB0005 share this path.
                                    // HomeDashboardHandler mode 21 runs first, then the card is
                                    // redrawn in mode 0 from the session the view model already
                                    // holds, which may be null.
                                    fragment.withBinding(HomeDashboardHandler(fragment, 21))
                                    val session = fragment.homeViewModel.telviLiaSession
                                    fragment.withBinding(TelviLiaCardUpdater(fragment, session, 0))
                                }
                                "WB0002" -> {
                                    val title: String
                                    val description: String
                                    // The request type is read again with the same GetSession
                                    // default, so title and description always match the outer
                                    // branch that was taken.
                                    when (fragment.homeViewModel.telviLiaRequestType ?: TelviLiaRequestType.GetSession) {
                                        TelviLiaRequestType.GetSession -> {
                                            title = fragment.getString(R.string.wb_session_already_started_progress_title)
                                            description = fragment.getString(R.string.wb_session_already_started_progress_desc)
                                        }
                                        TelviLiaRequestType.StartSession -> {
                                            title = fragment.getString(R.string.wb_start_session_progress_title)
                                            description = fragment.getString(R.string.wb_progress_desc)
                                        }
                                        TelviLiaRequestType.ExtendSession -> {
                                            title = fragment.getString(R.string.wb_extending_session_progress_title)
                                            description = fragment.getString(R.string.wb_progress_desc)
                                        }
                                    }
                                    fragment.showProgressDialog(ProgressConfig(title, description, disableTouch = false))
                                }
                                else -> {
                                    // Any other code, for any of the three request types, opens
                                    // the error screen with code APP1000.
                                    fragment.navigateToErrorScreen("APP1000")
                                }
                            }
                        }
                    }
                }
            }
            BOOTUP_COMPLETED -> {
                val fragment = receiver as HomeFragment
                // consumeWith receives the mode 16 handler instead of returning the content. A
                // null event still throws at the !! before it is reached.
                event!!.consumeWith(HomeDashboardHandler(fragment, 16))
            }
            NEW_DEVICE_COUNT -> {
                val fragment = receiver as HomeFragment
                // A non-Int content throws ClassCastException.
                val count = event!!.consume() as Int?
                if (count != null) {
                    val logger = fragment.logger
                    val currentTimeMillis = System.currentTimeMillis()
                    (logger as TaggedLogger).debug(
                        "${fragment.logTag} new device count $count and current time $currentTimeMillis"
                    )
                    // Only a positive count turns the indicator on. For example, 3 shows it, while
                    // 0 leaves it unchanged, because nothing here turns it off. The cast requires
                    // the hosting activity to be a BaseActivity.
                    if (count > 0) {
                        (fragment.requireActivity() as BaseActivity).showNewDevicesIndicator(true)
                    }
                }
            }
            FETCH_EXTENDERS_INFO -> {
                val fragment = receiver as HomeFragment
                // The router-offline flag is logged after consumeWith returns, on every call,
                // whether or not the mode 18 action ran.
                event!!.consumeWith(HomeDashboardHandler(fragment, 18))
                val logger = fragment.logger
                val isRouterOffline = fragment.sharedViewModel.isRouterOffline
                (logger as TaggedLogger).debug(
                    "** ${fragment.logTag}: fetchExtendersInfo(): is router offline = $isRouterOffline"
                )
            }
            //----------------------------------------------------

            ALARM_LOGIN_TOKEN -> {
                val fragment = receiver as TlmOptionsFragment
                val token = event!!.consume() as String?
                if (token != null) {
                    fragment.hideProgress()
                    // The remote value is looked up by the key path alarm_dot_com then
                    // web_view_url. When it is null, the built-in default is used. Every
                    // occurrence of the literal alarmToken in the chosen URL is then replaced by
                    // the token, so a configured URL must contain that placeholder for the token
                    // to be passed on.
                    val configuredUrl = RemoteConfig.getInstance().getString(listOf("alarm_dot_com", "web_view_url"))
                    val url = (configuredUrl
                        ?: "https://www.alarm.com/web/system/video/rules/analytics/new/select?seamlessLoginToken=alarmToken&isMobileApp=true")
                        .replace("alarmToken", token)
                    // The directions carry the URL and the alarm_monitor title, turn off ATS
                    // headers and idToken, show the toolbar and progress bar, enable bridge
                    // handling and use an empty user agent. ea_2.M receives them together with the
                    // fragment.
                    ea_2.M(fragment, DeeplinkNavDirections(url, fragment.getString(R.string.alarm_monitor), addAtsHeaders = false, idToken = false, showToolbar = true, userAgent = "", showProgressbar = true, forceUpdate = false, handleBridge = true, clearUserInfoCookie = false))
                }
            }
            else -> {
                // The receiver is cast to TlmOptionsFragment before the event is read, so a wrong
                // receiver fails even when the event is null.
                val fragment = receiver as TlmOptionsFragment
                // The else branch consumes the content, so a redelivered event does nothing. A null
                // event does nothing, false opens the error screen, and a non-Boolean content throws.
                val signedOut = event?.consume() as Boolean?
                if (signedOut == false) {
                    // Only an explicit false opens the SSO5000 error screen. A true result does
                    // nothing here.
                    fragment.navigateToErrorScreen("SSO5000")
                }
            }
        }
    }

    /**
     * invoke calls this for the four list ids. EQUIPMENT_LIST and WIFI_LIST only hand the list to
     * HomeListAction. DEVICE_LIST also records a BI metric and refreshes. The else branch, reached
     * by PARENTAL_CONTROL_GROUPS, prefetches group images before updating.
     */
    fun onListResponse(data: List<Any?>) {
        when(id) {
            // HomeFragment callbacks
            EQUIPMENT_LIST -> {
                val fragment = receiver as HomeFragment
                // HomeListAction takes (fragment, data, mode), with modes 2, 0 and 3 for
                // equipment, Wi-Fi and devices. The parental path passes (data, fragment, 1) in
                // the other order.
                fragment.withBinding(HomeListAction(fragment, data, 2))
            }
            WIFI_LIST -> {
                val fragment = receiver as HomeFragment
                fragment.withBinding(HomeListAction(fragment, data, 0))
            }
            DEVICE_LIST -> {
                val fragment = receiver as HomeFragment
                fragment.withBinding(HomeListAction(fragment, data, 3))
                val metric = OnlineDevicesMetric()
                // Devices whose isOnline is null count as neither online nor offline. Example:
                // four devices with isOnline true, true, false and null give the counts "2" and
                // "1", stored as strings in ConnectedDevices.
                val onlineDevicesCount = data.filter { (it as DeviceDetails).isOnline == true }.size.toString()
                val offlineDevicesCount = data.filter { (it as DeviceDetails).isOnline == false }.size.toString()
                val json = metric.json.encode(
                    ConnectedDevices.serializer(),
                    ConnectedDevices(onlineDevicesCount, offlineDevicesCount)
                )
                // The BI event is sent only when hasChanged returns true, and saveValue runs
                // before the event is logged. Otherwise only an info line is written.
                if (metric.hasChanged(json)) {
                    metric.saveValue(json)
                    BiEventLogger.logEvent(Event(metric.eventName, json))
                } else {
                    metric.logger.value.info("Connected devices metric is same!")
                }
                // In demo mode the refresh after a device list is skipped. The parental-controls
                // path refreshes regardless.
                if (!ConfigUtil.isDemoMode()) {
                    fragment.refreshDashboard()
                }
            }
            else -> {
                val fragment = receiver as HomeFragment
                val logger = fragment.logger
                val size = data.size
                val rulesSize = data.size
                (logger as TaggedLogger).debug(
                    "** ${fragment.logTag}: onParentalControlGroups(): $size :: Pcon rules size: $rulesSize**"
                )
                // requireContext throws if the fragment is detached. The same context serves every
                // request builder and loader in the loop.
                val context = fragment.requireContext()
                (data as List<ParentalControlListResponse>)
                    .filter { !it.imageUrl.isNullOrBlank() }
                    .forEach { response ->
                        GroupImagePrefetcher.logger.info("Prefetching image for group - ${response.name}")
                        val imageUrl = response.imageUrl
                        // Example: imageUrl a/b.png?t=1 with imageAddedAt 42 gives base a/b.png
                        // and suffix :42, so the key is a/b.png:42. A null imageAddedAt yields the
                        // suffix :null. A changed imageAddedAt therefore gives a new memory cache
                        // key, while a change in the query alone does not.
                        val pair = Pair(imageUrl.toString(), response.imageAddedAt)
                        // cache key: image url without query plus ":<version>" with all whitespace removed
                        val baseUrl = pair.first.substringBefore("?")
                        val suffix = ":${pair.second}".trim().filterNot { it.isWhitespace() }
                        val cacheKey = baseUrl + suffix
                        if (cacheKey.isEmpty()) {
                            return@forEach
                        }
                        val builder = ImageRequestBuilder(context)
                        builder.data = imageUrl
                        builder.memoryCacheKey = cacheKey
                        val request = builder.build()
                        // createImageLoader is called once per image rather than once for the
                        // whole list.
                        GroupImagePrefetcher.createImageLoader(context).enqueue(request)
                    }
                // Loading is cleared, the binding updated and the dashboard refreshed after the
                // loop finishes, including when the list is empty or every entry was filtered out.
                fragment.setParentalControlsLoading(false)
                fragment.withBinding(HomeListAction(data, fragment, 1))
                fragment.refreshDashboard()
            }
        }
    }

    /**
     * Shared by the hero-progress, bug and feedback ids. The else branch covers FEEDBACK_SUBMIT
     * and any other id passed here, casting receiver to SubmitFeedbackFragment.
     */
    fun onFlagResponse(data: Boolean) {
        when(id) {
            HERO_PROGRESS -> {
                val fragment = receiver as HomeFragment
                fragment.withBinding(HomeFragmentAction2(fragment, data, 3))
            }
            BUG_SUBMIT -> {
                val fragment: BaseFragment<*> = receiver as ReportBugFragment
                // Both report screens hide progress before the result is bound in BindingAction
                // modes 0 and 1. The hero-progress path leaves progress alone.
                fragment.hideProgress()
                fragment.withBinding(BindingAction(data, fragment, 0))
            }
            else -> {
                val fragment: BaseFragment<*> = receiver as SubmitFeedbackFragment
                fragment.hideProgress()
                fragment.withBinding(BindingAction(data, fragment, 1))
            }
        }
    }

    /**
     * These lookups live in the companion because superclass constructor arguments are evaluated
     * before the instance exists, so they can use only the id parameter. Kotlin function
     * references base equality on owner, name, signature and bound receiver, so these values
     * decide which references compare equal.
     */
    companion object {

        /**
         * Any id not listed, including ACCOUNT_SETTING_ITEM_AVAILABLE (0), maps to
         * AccountSettingsFragment.
         */
        private fun ownerOf(id: Int): Class<*> = when (id) {
            ATS_USER_ID_UPDATE -> DeveloperOptionsFragment::class.java
            HA_UI_STATE,
            HA_UI_STATE_SECONDARY,
            WIFI_BACKUP_SESSION_RESPONSE,
            UPDATE_WIFI_BACKUP_SESSION_DATA,
            WIFI_BACKUP_ERROR,
            WIFI_BACKUP_SESSION_TIMER,
            HEADER_IMAGE_INFO,
            FINALIZE_WIFI_BACKUP_SESSION,
            BOOTUP_COMPLETED,
            HERO_PROGRESS,
            EQUIPMENT_LIST,
            WIFI_LIST,
            DEVICE_LIST,
            NEW_DEVICE_COUNT,
            PARENTAL_CONTROL_GROUPS,
            FETCH_EXTENDERS_INFO -> HomeFragment::class.java
            BUG_SUBMIT -> ReportBugFragment::class.java
            FEEDBACK_SUBMIT -> SubmitFeedbackFragment::class.java
            SIMULATE_FALL,
            ALARM_LOGIN_TOKEN,
            SIGN_OUT -> TlmOptionsFragment::class.java
            else -> AccountSettingsFragment::class.java
        }

        /**
         * HA_UI_STATE and HA_UI_STATE_SECONDARY share a name, as do BUG_SUBMIT and
         * FEEDBACK_SUBMIT. The else branch gives the account-setting name to id 0 and to any
         * unlisted id.
         */
        private fun nameOf(id: Int): String = when (id) {
            ATS_USER_ID_UPDATE -> "onAtsUserIdUpdate"
            HA_UI_STATE -> "onHAUIStateObserver"
            HA_UI_STATE_SECONDARY -> "onHAUIStateObserver"
            WIFI_BACKUP_SESSION_RESPONSE -> "onTelviLiaSessionResponse"
            UPDATE_WIFI_BACKUP_SESSION_DATA -> "onUpdateTelviLiaSessionData"
            WIFI_BACKUP_ERROR -> "onTelviLiaError"
            WIFI_BACKUP_SESSION_TIMER -> "setTelviLiaSessionTimer"
            HEADER_IMAGE_INFO -> "onHeaderImageInfoResponse"
            FINALIZE_WIFI_BACKUP_SESSION -> "finalizeTelviLiaSession"
            BOOTUP_COMPLETED -> "onBootupCompleted"
            HERO_PROGRESS -> "onHeroProgressResponse"
            EQUIPMENT_LIST -> "onEquipmentListResponse"
            WIFI_LIST -> "onWifiListResponse"
            DEVICE_LIST -> "onDeviceListResponse"
            NEW_DEVICE_COUNT -> "onNewDeviceCount"
            PARENTAL_CONTROL_GROUPS -> "onParentalControlGroupsResponse"
            FETCH_EXTENDERS_INFO -> "fetchExtendersInfo"
            BUG_SUBMIT -> "onBugSubmitResponse"
            FEEDBACK_SUBMIT -> "onBugSubmitResponse"
            SIMULATE_FALL -> "onSimulateFallResponse"
            ALARM_LOGIN_TOKEN -> "onAlarmLoginTokenResponse"
            SIGN_OUT -> "onSignOutResponse"
            else -> "onAccountSettingItemAvailable"
        }

        /**
         * The strings use JVM descriptor form: L...; for object types, Z for boolean and V for a
         * void return. They must stay in step with nameOf for the same id, because the reference
         * reports both.
         */
        private fun signatureOf(id: Int): String = when (id) {
            ATS_USER_ID_UPDATE -> "onAtsUserIdUpdate(Landroid/util/Pair;)V"
            HA_UI_STATE ->
                "onHAUIStateObserver(Lcom/pelvatix/homeapp/altaza/activitydashboard/view/utils/HAUIState;)V"
            HA_UI_STATE_SECONDARY ->
                "onHAUIStateObserver(Lcom/pelvatix/homeapp/altaza/activitydashboard/view/utils/HAUIState;)V"
            WIFI_BACKUP_SESSION_RESPONSE ->
                "onTelviLiaSessionResponse(Lcom/pelvatix/vz_crsp_sdk_lib/telvilia/model/response/TelviLiaSessionResponse;)V"
            UPDATE_WIFI_BACKUP_SESSION_DATA ->
                "onUpdateTelviLiaSessionData(Lcom/pelvatix/vz_crsp_sdk_lib/telvilia/model/response/TelviLiaUpdateSessionResponse;)V"
            WIFI_BACKUP_ERROR -> "onTelviLiaError(Lcom/pelvatix/homeapp/common/utils/Event;)V"
            WIFI_BACKUP_SESSION_TIMER ->
                "setTelviLiaSessionTimer(Lcom/pelvatix/vz_crsp_sdk_lib/telvilia/model/TelviLiaSessionTimerData;)V"
            HEADER_IMAGE_INFO ->
                "onHeaderImageInfoResponse(Lcom/pelvatix/vz_common_mw_lib/homeservice/model/WeatherHeaderImageInfo;)V"
            FINALIZE_WIFI_BACKUP_SESSION ->
                "finalizeTelviLiaSession(Lcom/pelvatix/vz_crsp_sdk_lib/telvilia/model/TelviLiaSessionType;)V"
            BOOTUP_COMPLETED -> "onBootupCompleted(Lcom/pelvatix/homeapp/common/utils/Event;)V"
            HERO_PROGRESS -> "onHeroProgressResponse(Z)V"
            EQUIPMENT_LIST -> "onEquipmentListResponse(Ljava/util/List;)V"
            WIFI_LIST -> "onWifiListResponse(Ljava/util/List;)V"
            DEVICE_LIST -> "onDeviceListResponse(Ljava/util/List;)V"
            NEW_DEVICE_COUNT -> "onNewDeviceCount(Lcom/pelvatix/homeapp/common/utils/Event;)V"
            PARENTAL_CONTROL_GROUPS -> "onParentalControlGroupsResponse(Ljava/util/List;)V"
            FETCH_EXTENDERS_INFO -> "fetchExtendersInfo(Lcom/pelvatix/homeapp/common/utils/Event;)V"
            BUG_SUBMIT -> "onBugSubmitResponse(Z)V"
            FEEDBACK_SUBMIT -> "onBugSubmitResponse(Z)V"
            SIMULATE_FALL -> "onSimulateFallResponse(Lkotlin/Unit;)V"
            ALARM_LOGIN_TOKEN -> "onAlarmLoginTokenResponse(Lcom/pelvatix/homeapp/common/utils/Event;)V"
            SIGN_OUT -> "onSignOutResponse(Lcom/pelvatix/homeapp/common/utils/Event;)V"
            else ->
                "onAccountSettingItemAvailable(Lcom/pelvatix/homeapp/app/dashboard/viewmodel/AccountSettingItem;)V"
        }
    }
}
