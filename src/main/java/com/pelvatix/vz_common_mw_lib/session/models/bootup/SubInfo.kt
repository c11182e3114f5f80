/*
 * Serializable set of status flags with an optional name; every field is nullable and defaults to
 * null, so any of them can be left out when building one.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

import kotlinx.serialization.Serializable

@Serializable
data class SubInfo(val name: String? = null, val isSub: Boolean? = null, val isEnbl: Boolean? = null,
                   val isError: Boolean? = null, val inProg: Boolean? = null, val isSup: Boolean? = null,
                   val isActive: Boolean? = null)
