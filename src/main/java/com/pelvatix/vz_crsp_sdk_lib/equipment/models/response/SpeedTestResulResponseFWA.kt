/*
 * Holds a deserialized speed test result: the test's progress and status texts, its download,
 * upload, latency, alert and learn-more parts, and a server id. It is a plain class, not a data
 * class, so it supplies equals, hashCode and toString by hand. With these, two results built from
 * the same values compare equal and print readably.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
class SpeedTestResulResponseFWA(val code: Long, val message: String, val testProgress: String,
                                val status: String?, val dashboardStatus: String?, val download: SpeedTestResulResponseFWADownload?,
                                val upload: SpeedTestResulResponseFWAUpload?, val latency: SpeedTestResulResponseFWALatency?,
                                val alert: SpeedTestResulResponseFWAAlert?, val learnMore: SpeedTestResulResponseFWALearnMore?,
                                val resultTitle: String?, val resultDescription: String?, val serverID: Long?
) {

    /**
     * Compares all thirteen properties. Nested parts are compared with their own equals, so value
     * equality here depends on how those classes define it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is SpeedTestResulResponseFWA) {
            return false
        }
        return code == other.code && message == other.message && testProgress == other.testProgress &&
                status == other.status && dashboardStatus == other.dashboardStatus &&
                download == other.download && upload == other.upload && latency == other.latency &&
                alert == other.alert && learnMore == other.learnMore &&
                resultTitle == other.resultTitle && resultDescription == other.resultDescription &&
                serverID == other.serverID
    }

    /**
     * Folds each property into the running result with a multiply-by-31 step, and a null counts as
     * 0. For code 1 and message hash m, the result after two steps is 31*1+m. Download and upload
     * contribute only their average values, not their whole hash codes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31*result+message.hashCode()
        result = 31*result+testProgress.hashCode()
        result = 31*result+(status?.hashCode() ?:0)
        result = 31*result+(dashboardStatus?.hashCode() ?:0)
        result = 31*result+(download?.average?.hashCode() ?:0)
        result = 31*result+(upload?.average?.hashCode() ?:0)
        result = 31*result+(latency?.hashCode() ?:0)
        result = 31*result+(alert?.hashCode() ?:0)
        result = 31*result+(learnMore?.hashCode() ?:0)
        result = 31*result+(resultTitle?.hashCode() ?:0)
        result = 31*result+(resultDescription?.hashCode() ?:0)
        result = 31*result+(serverID?.hashCode() ?:0)
        return result
    }

    /**
     * Lists every property in declaration order, and nested parts print through their own
     * toString.
     */
    override fun toString(): String {
        return "SpeedTestResulResponseFWA(code=$code, message=$message, testProgress=$testProgress, status=$status, " +
                "dashboardStatus=$dashboardStatus, download=$download, upload=$upload, " +
                "latency=$latency, alert=$alert, learnMore=$learnMore, " +
                "resultTitle=$resultTitle, resultDescription=$resultDescription, serverID=$serverID)"
    }

}
