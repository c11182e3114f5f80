/*
 * Serializable group of settings items under one title, ranked by its order value.
 */
package com.pelvatix.vz_common_mw_lib.home.models.accountSettings

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val items: List<Item>,
    val order: Int,
    val title: String,
    val isHidden : Boolean? = false,
)
