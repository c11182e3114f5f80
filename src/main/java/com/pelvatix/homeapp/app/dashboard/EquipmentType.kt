package com.pelvatix.homeapp.app.dashboard

/** The kind of a piece of home equipment in the equipment list. */
enum class EquipmentType {
    ROUTER,
    PROFILE_INSTALLED_EXTENDER,
    PROFILE_NOT_INSTALLED_EXTENDER,
    NON_PROFILE_EXTENDER,
    UNKNOWN
}
