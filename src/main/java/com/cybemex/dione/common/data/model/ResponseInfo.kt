/*
 * Holds a response's status code, messages, error code and type as optional strings, each
 * defaulting to null.
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep

@Keep
data class ResponseInfo(
    val code: String? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val type: String? = null
)
