/*
 * Serializable response holding a status code, which defaults to 200 when not given.
 */
package com.pelvatix.vz_common_mw_lib.logger.service

import kotlinx.serialization.Serializable

@Serializable
data class LogUploadResponse(val responseCode: Int = 200)
