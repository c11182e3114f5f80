/*
 * Serializable record of one HTTP call: URL, status code, description, optional transaction id and
 * a Long time, tagged with a metric name.
 */
package com.pelvatix.vz_common_mw_lib.logger.event

import kotlinx.serialization.Serializable

/**
 * The primary constructor lets callers set any name.
 */
@Serializable
data class SplunkHTTPMetric(
    val name: String,
    val url: String,
    val status: Int,
    val desc: String,
    val txnId: String?,
    val time: Long
) {
    // Convenience constructor that auto-sets name = "HTTP-COMMON"
    constructor(url: String, status: Int, desc: String, txnId: String?, time: Long) : this(
        "HTTP-COMMON",
        url,
        status,
        desc,
        txnId,
        time
    )
}
