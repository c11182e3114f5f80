package com.pelvatix.vz_common_mw_lib.servicedesk.model

import kotlinx.serialization.Serializable

/** The kind of a service desk ticket: a reported issue or user feedback. */
@Serializable
enum class ServiceDeskCategory {
    Issue,
    Feedback
}
