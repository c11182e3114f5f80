/*
 * Serializable domain, key and value entry whose hashedValue is optional and defaults to null.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

import kotlinx.serialization.Serializable

@Serializable
data class HashProfile(val domain: String, val hashedValue: String? = null, val key: String, val value: String)
