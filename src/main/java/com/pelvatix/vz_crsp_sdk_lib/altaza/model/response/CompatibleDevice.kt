/*
 * Serializable pairing of one manufacturer with the friendly names of its compatible devices.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CompatibleDevice(
  val manufacturer: String,
  val friendlyNames: List<String>
)
