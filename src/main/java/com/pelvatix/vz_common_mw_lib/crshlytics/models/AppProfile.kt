package com.pelvatix.vz_common_mw_lib.crshlytics.models

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the primary constructor, so parsed profiles never get "foreground".
 */
@Serializable
data class AppProfile(
    val appState: String? = null
) {
    // Only a profile built in code starts in the foreground; a missing field stays null
    constructor() : this("foreground")
}
