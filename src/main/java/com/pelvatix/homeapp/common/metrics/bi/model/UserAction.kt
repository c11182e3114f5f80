/*
 * Serializable screen interaction record whose value is encoded even when empty.
 */
package com.pelvatix.homeapp.common.metrics.bi.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class UserAction(
    val screenName: String,
    val screenType: String,
    var action: String = "",
    val tabName: String? = null,
    @EncodeDefault var value: String = ""
) {

    /**
     * Keeps only the screen fields, resetting action, tabName and value to their defaults.
     */
    fun copyWithSameScreen() = UserAction(screenName, screenType)

}
