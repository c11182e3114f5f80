/*
 * Serializable response type that declares no fields of its own beyond BaseResponse.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
class RouterNicknameResponse() : BaseResponse()
