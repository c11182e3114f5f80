/*
 * Pairs an attachment name with its content string for kotlinx serialization.
 */
package com.pelvatix.vz_common_mw_lib.servicedesk.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageAttachments(val name: String, val data: String)
