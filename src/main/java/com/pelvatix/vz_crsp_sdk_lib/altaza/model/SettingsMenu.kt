/*
 * Serializable response of status fields plus a MenuItem list, empty by default.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class SettingsMenu(
    var responseCode: Int? = null,
    var responseStatus: String? = null,
    var menuList: ArrayList<MenuItem> = ArrayList()
)
