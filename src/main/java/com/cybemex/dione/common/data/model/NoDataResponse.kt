/*
 * A BaseResponse holding only responseInfo, with no payload.
 */
package com.cybemex.dione.common.data.model

import androidx.annotation.Keep

@Keep
data class NoDataResponse(
    override val responseInfo: ResponseInfo?
) : BaseResponse
