package com.pelvatix.vz_common_mw_lib.core.service.model

import kotlinx.serialization.KSerializer
import response.BaseResponse2

/** The companion of [BaseResponse2]: gives its serializer. */
class BaseResponseCompanion {
    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<BaseResponse2> = BaseResponse2.lazySerializer.value as KSerializer<BaseResponse2>
}
