package com.pelvatix.homeapp.networkmanagament.equipment.fragment

/**
 * Ends the WPS check the page's "wps" action started (its progress goes away), once its answer was
 * handled by opening the conflict screen.
 */
fun RouterEquipmentPageFragment.resetWpsState() {
    hideProgress()
}
