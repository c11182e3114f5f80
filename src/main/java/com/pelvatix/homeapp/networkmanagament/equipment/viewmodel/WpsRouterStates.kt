package com.pelvatix.homeapp.networkmanagament.equipment.viewmodel

/**
 * The codes the router reports in a WPS response: ACTIVE and INACTIVE for its status field,
 * SUCCESS, FAILED and PAIRING for its lastStatus field. The project's router stand-in answers
 * with the same codes.
 */
enum class WpsRouterStates(val value: Int) {
    INACTIVE(0),
    ACTIVE(1),
    SUCCESS(0),
    FAILED(1),
    PAIRING(2),
}
