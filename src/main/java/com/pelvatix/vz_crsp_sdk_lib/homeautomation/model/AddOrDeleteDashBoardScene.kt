/*
 * Serializable model carrying one required scene identifier string; decoding fails when it is
 * missing.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class AddOrDeleteDashBoardScene(val sceneId: String)
