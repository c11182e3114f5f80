/*
 * Wraps the connected-devices reply. Gson reads "data" into the device-list holder and
 * "ResponseInfo" into the status field required by BaseResponse, and both default to null.
 */
package com.cybemex.dione.fwahome.data.model

import com.google.gson.annotations.SerializedName
import com.cybemex.dione.common.data.model.BaseResponse
import com.cybemex.dione.common.data.model.ResponseInfo

data class ConnectedDevicesResponse(
    @SerializedName("data")
    val connectedDevicesData: ConnectedDevicesData? = null,
    @SerializedName("ResponseInfo")
    override val responseInfo: ResponseInfo? = null
) : BaseResponse
