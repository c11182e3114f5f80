/*
 * Serializable class with no properties, so JSON encoding yields an empty object.
 */
package com.pelvatix.vz_common_mw_lib.helper

import kotlinx.serialization.Serializable

@Serializable
class EmptyBody
