package com.pelvatix.vz_crsp_sdk_lib.common.logger

import kotlinx.serialization.Serializable

/**
 * The private primary constructor keeps name fixed for callers; only txnId may be null.
 */
@Serializable
data class SplunkHTTPMetric private constructor(val name: String, val url: String, val status: String,
                       val desc: String, val txnId: String?,val time: Long) {

    // The name is always "HTTP-CRSP" but is still serialized as a required field.
    constructor(url: String, status: String, desc: String, txnId: String?, time: Long) :
            this("HTTP-CRSP", url, status, desc, txnId, time)
}
