/*
 * Models dashboard equipment as either a router or an extender, each pairing an EquipmentType with
 * its own details for kotlinx serialization.
 */
package com.pelvatix.homeapp.app.dashboard

import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class EquipmentInfo {

    /**
     * In serialized form the type property is stored under the key router.
     */
    @Serializable
    class Router(
        @SerialName("router")
        val type: EquipmentType,
        val routerDetails: RouterDetails
    ) : EquipmentInfo()

    /**
     * Here the type property is stored under the key extender.
     */
    @Serializable
    class Extender(
        @SerialName("extender")
        val type: EquipmentType,
        val deviceDetails: ExtenderDeviceDetail
    ) : EquipmentInfo()
}
