/*
 * Groups a header, an action list and a description; none has a default, so decoding needs all
 * three.
 */
package com.pelvatix.vz_common_mw_lib.template.models

import kotlinx.serialization.Serializable

@Serializable
data class EQTemplate(
    val header: EQTemplateHeader,
    val actions: List<EQTemplateAction>,
    val description: EQTemplateDescription,
)
