/*
 * Holds a modal's heading and an optional, nullable close action.
 */
package com.cybemex.dione

data class MakeModal(
    val heading: String,
    val onClose: (() -> Unit)?
)
