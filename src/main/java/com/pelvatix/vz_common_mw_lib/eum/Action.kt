/*
 * Serializable model pairing a list of action items with their alignment.
 */
package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.Serializable

@Serializable
data class Action(
    val actions: List<ActionItem>,
    val alignment: Alignment
)
