/*
 * Builds a per-feature subscription snapshot for the boot-up device and encodes it as JSON. It
 * logs that JSON as a "SubscriptionStatus" BI event only when hasChanged reports a difference from
 * the value last stored through PrimitiveKeyManager.
 */
package analytics

import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BISubscriptionStatusDataModel
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BISubscriptionStatusFeatureDataModel
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import app.json.JsonCodec
import logging.TaggedLogger
import app.analytics2.BiEventLogger
import app.util.PrimitiveKeyManager

class SubscriptionStatusReporter(id: String) : PrimitiveKeyManager(id) {

    fun reportSubscriptionStatus(bootUp: BootUp) {
        val selectedDevice = bootUp.selectedDevice

        // If there is no selected device, the serial number is empty instead of the report being
        // skipped.
        val deviceId = selectedDevice?.deviceId ?: ""

        var subscriptionInfo = bootUp.subInfos
        // When boot-up has no top-level subscription infos, the code falls back to those of
        // findDevice(). If both are null, features becomes an empty list.
        if (subscriptionInfo == null) {
            val selectedDevice = bootUp.findDevice()?.subInfos
            subscriptionInfo = selectedDevice
        }

        val features = subscriptionInfo?.map {
            val subscribed = it.isSub ?: false
            // Setup is true only for a feature that is subscribed, enabled and not in error. For
            // example, isSub=true, isEnbl=true and isError=null give "true", while isError=true
            // gives "false". A null isSub reports as "false".
            val enabled = it.isSub == true && it.isEnbl == true && it.isError != true
            BISubscriptionStatusFeatureDataModel(
                name = it.name.orEmpty(),
                isSubscribed = subscribed.toString(),
                isSetup = enabled.toString(),
            )
        } ?: listOf()

        val model = BISubscriptionStatusDataModel(
            serialNumber = deviceId,
            features = features
        )

        val encoded = JsonCodec.Default.encodeToString(BISubscriptionStatusDataModel.serializer(), model)

        // Only report when the status differs from the last stored one
        if (hasChanged(encoded)) {
            // The value is stored before the event is logged, so a later identical snapshot is
            // compared against it and suppressed.
            saveValue(encoded)
            BiEventLogger.logEvent(Event("SubscriptionStatus", encoded))
        } else {
            (logger.value as TaggedLogger).debug("Previous subscription status metric is same!")
        }
    }
}
