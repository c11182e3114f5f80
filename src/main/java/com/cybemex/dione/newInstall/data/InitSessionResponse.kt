/*
 * Wraps the session payload and response info as a Gson-mapped BaseResponse.
 */
package com.cybemex.dione.newInstall.data

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

/**
 * Either JSON key may be absent, leaving that field null.
 */
data class InitSessionResponse(

    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo?,
    @SerializedName("data")
    val initSessionData: InitSessionData?
):BaseResponse
