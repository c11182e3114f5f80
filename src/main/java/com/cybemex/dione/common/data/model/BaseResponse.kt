package com.cybemex.dione.common.data.model

/** A response of the setup services: each carries its response info (status and error code). */
interface BaseResponse {
    val responseInfo: ResponseInfo?
}
