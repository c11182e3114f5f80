/*
 * Serializable carousel component whose subscription check consults the session only for
 * router-specific components.
 */
package com.pelvatix.vz_common_mw_lib.home.models

import kotlinx.serialization.Serializable
import app.session2.SessionManager
import app.dashboard.util.CommonUtils

@Serializable
data class DiscoveryCarouselModelComponent(
    val order: Long,
    val id: String? = null,
    val isRouterSpecific: Boolean? = false,
    val isHidden: Boolean? = false,
    val type: String,
    val subscriptionName: String? = null,
    val data: DiscoveryCarouselModelComponentData
){
    fun isSubscribed(): Boolean {
        // A null isRouterSpecific counts the same as false, so the component is treated as
        // subscribed.
        return if(isRouterSpecific==true) {
            // Takes the first sub info whose name equals subscriptionName; a missing boot-up,
            // device or match yields false.
            CommonUtils.getBootUp(SessionManager)?.selectedDevice?.subInfos?.firstOrNull { it.name == subscriptionName }?.isSup == true
        } else {
            true
        }
    }
}
