/*
 * Serializable wrapper holding the list of categories that forms one settings tree.
 */
package com.pelvatix.vz_common_mw_lib.home.models.accountSettings

import kotlinx.serialization.Serializable

@Serializable
data class AccountSettings(
    val category: List<Category>
)
