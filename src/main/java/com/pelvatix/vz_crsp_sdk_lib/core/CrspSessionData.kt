package com.pelvatix.vz_crsp_sdk_lib.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes input with any key missing;
 * haSetUp falls back to NotSetup. The SerialName keeps the "authtoken" key fixed even if the
 * property is renamed.
 */
@Serializable
data class CrspSessionData(
    @SerialName("authtoken")
    var authToken: String? = null,
    var tokenExpiry : Long? = null,
    var dt: String? = null,
    var pt: String? = null,
    var av: String? = null,
    var at: String? = null,
    var ost: String? = null,
    var dId: String? = null, // Device ID
    var dIdHash: String? = null, // Device ID Hash
    var accountId: String? = null, // Account ID
    var accountIdHash: String? = null, // AccountId Hash
    var routerSerialNo : String? = null, // Router Serial No
    var routerSerialNoHashId : String? = null, // Router Serial No Hash Id
    var ov: String? = null,
    var rv: String? = null,
    var atsConfigVer: String? = null,
    var dm: String? = null,
    var containerToken: String? = null, // Container Token
    var projectType: String? = null, // Project Type
    var haToken: String? = null, // HA Token
    var haSetUp: HASetupState = HASetupState.NotSetup,
    var routerModel: String? = null,
    var routerMtn: String? = null
)
