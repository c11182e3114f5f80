/*
 * Handles LiveData changes for a BaseFragment by branching on caseIndex, so each instance has to
 * be attached to a LiveData whose value type matches its case. Case 0 builds a launch log from
 * analytics params and submits it once per tracker. Cases 1, 2 and 6 pass consumable events to the
 * fragment, and cases 3 and 4 act on an ErrorEvent only when consume() returns non-null. Case 5
 * picks an app tour template for the current screen. Any other index reports the value through
 * onError.
 */
package app.home

import app.analytics.screen.ScreenTracker
import android.net.Uri
import androidx.lifecycle.Observer
import app.json.Base64Encoder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_crsp_sdk_lib.model.AppTourScreenTemplate
import app.webview.logging.MapPutAllAction
import app.dashboard.tour.AppTourPopup
import androidx.navigation.fragment.findNavController

class FragmentLiveDataObserver(
    val fragment: BaseFragment<*>,
    val caseIndex: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val host = fragment
        when (caseIndex) {
            0 -> {
                val message = value as String?
                host.hideProgress()
                val meta = host.findNavController().currentDestination
                val screenLabel: CharSequence? = if (meta != null) meta.label else null
                // A null or blank message gives empty details; for example, message "  " with
                // label Home gives "Home is launched. ", and a missing destination prints the
                // label as null.
                val details = if (message == null || message != null && message.isBlank()) "" else message
                val logText = "$screenLabel is launched. $details"
                val map = host.getAnalyticsParams()
                if (map != null) {
                    // putIfAbsent keeps any "data" entry that the fragment already supplied
                    // instead of replacing it with the encoded log text.
                    map.putIfAbsent("data", Base64Encoder.encode(logText))
                    val logs = map.toMap()
                    if (logs != null) {
                        val tracker = host.lifecycleTracker.value as ScreenTracker
                        // The launch event is sent only once per tracker
                        val launchLogged = tracker.launchLogged
                        if (!launchLogged.get()) {
                            launchLogged.set(true)
                            // The params map is applied to the new log's properties map before the
                            // log is handed to LogUploader.
                            val props = MapPutAllAction(logs, 0)
                            val log = Log(LogEventType.MTR)
                            @Suppress("UNCHECKED_CAST")
                            props.invoke(log.properties as MutableMap<Any?, Any?>)
                            LogUploader.submit(log)
                        }
                    }
                }
            }
            1 -> {
                val event = value as ConsumableEvent<*>
                host.observeBackPress()
            }
            2 -> {
                val event = value as ConsumableEvent<*>
                // The event is consumed through a FragmentCallbackHandler built with index 4.
                event.consumeWith(FragmentCallbackHandler(host, 4))
            }
            3 -> {
                val event = value as ErrorEvent
                if (event.consume() != null) {
                    host.checkConnection()
                }
            }
            4 -> {
                val event = value as ErrorEvent
                if (event.consume() != null) {
                    ea_2.K(host, Uri.parse("vzhome://equipment-offline-error"), null)
                }
            }
            5 -> {
                val list = value as List<*>
                val matching = ArrayList<AppTourScreenTemplate>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val template = iterator.next() as AppTourScreenTemplate
                    val candidate = template
                    // If getScreenName returns null, the left side is null, so only templates
                    // whose screen is also null match.
                    if (host.getScreenName()?.screenValue() == candidate.screen) {
                        matching.add(template)
                    }
                }
                // pickTourTemplate chooses among the matching templates, and a null result leaves
                // tourTemplate and collectJob untouched.
                val template = host.pickTourTemplate(matching)
                if (template != null) {
                    host.tourTemplate = template
                    // The template is stored even when the tour is already complete, but the popup
                    // is created only when the tour is not complete.
                    if (!host.isTourComplete()) {
                        host.collectJob = AppTourPopup(host, template, AppTourEndedAction(host))
                    }
                }
            }
            6 -> {
                val event = value as ConsumableEvent<*>
                host.onAppViewModelResult(event)
            }
            else -> {
                // Every index above 6 lands here, so the value must be an ErrorEvent.
                val event = value as ErrorEvent
                host.onError(event)
            }
        }
    }
}
