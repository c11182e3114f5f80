/*
 * Serializable message body with a header, an optional description and an action block.
 */
package com.pelvatix.vz_common_mw_lib.eum

import kotlinx.serialization.Serializable

@Serializable
data class EumBody(
    val header: String,
    val desc: String? = null,
    val action: Action
) {
    /**
     * Wraps the given action in a generic something-went-wrong, try-again-later header and
     * description.
     */
    constructor(action: Action) : this(
        "It looks like something went wrong.",
        "Please try again later.",
        action
    )
}
