package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable
import response.BaseResponse

/**
 * Declares no fields of its own; its payload is whatever BaseResponse defines.
 */
@Serializable
class TosResponse:BaseResponse()
