/*
 * Serializable response model that groups a template's header, its list of actions and its
 * description.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplate(val header: EQTemplateHeader, val actions: List<EQTemplateAction>, val description: EQTemplateDescription)
