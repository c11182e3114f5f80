/*
 * Serializable type with no properties, so it encodes to an empty object.
 */
package com.pelvatix.vz_crsp_sdk_lib.common

import kotlinx.serialization.Serializable

@Serializable
class EmptyBody()
