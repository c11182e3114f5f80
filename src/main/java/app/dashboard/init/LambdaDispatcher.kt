package app.dashboard.init

import app.database2.CommonQuery
import events.EventSink

/**
 * A group of small statement binders, chosen by [input1], over the captured value [input2]:
 * 27 binds each value of a collection to the parameters 1, 2, ... in order (the events of
 * "DELETE FROM Metric WHERE event IN (?,?,...)"); 29 binds a query's row limit to its single
 * parameter; 25 sets the headers of a FIDO sign-in request from the stored FIDO data (it is
 * given the request's headers, not a statement).
 * 5: the equipment list's result: the loader ends and the adapter shows the list. 18: an SSO
 * renewal status, handled as the web view's own observer handles it. 20: the edit schedule form
 * is checked again, and its save button follows. 23: the compatible devices list gets its filled
 * adapter. 4: the discovered devices sheet lists all the devices with their parental controls.
 * Case 6 (the Wi-Fi backup card after a session starts) is not known here and fails when run.
 */
class LambdaDispatcher(
    private val input1: Int,
    private val input2: Any?,
) : (Any?) -> Unit {

    constructor(input1: Int) : this(input1, null)

    override fun invoke(target: Any?) {
        when (input1) {
            4 -> showDiscoveredDevices(input2 as com.pelvatix.homeapp.app.dashboard.fragments.DiscoverDevicesBottomSheet, target as Pair<*, *>)
            5 -> showEquipmentList(input2 as com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment, target as com.pelvatix.homeapp.common.utils.ConsumableEvent<*>)
            18 -> (input2 as com.pelvatix.homeapp.common.view.web.WebViewFragment).onSsoStatusChanged(target as com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus?)
            20 -> (input2 as com.pelvatix.homeapp.altaza.settings.notification.EditScheduleFragment).onValidate()
            23 -> (target as app.binding.RelativeListBinding).recyclerView.adapter = (input2 as com.pelvatix.homeapp.altaza.setup.view.fragment.CompatibleDeviceFragment).adapter
            27 -> (input2 as Collection<*>).forEachIndexed { index, value ->
                (target as EventSink).report(index + 1, value as String?)
            }
            29 -> (target as EventSink).setDeadline((input2 as CommonQuery<*>).count)
            25 -> {
                val headers = target as io.ktor.http.HeadersBuilder
                val data = input2 as com.pelvatix.vz_common_mw_lib.biometrics.fido.service.FidoBiometricsUtils.FidoPersistentData
                headers.set("Authorization", data.crspToken)
                headers.set("accountid", data.accountId)
                headers.set("fidoguid", data.fidoGuid)
            }
            else -> throw IllegalStateException("LambdaDispatcher case $input1 is not known")
        }
    }
}
