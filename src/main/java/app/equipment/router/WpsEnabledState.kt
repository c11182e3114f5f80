/*
 * WPS state named "WPSEnabled", built from a WPS response body and passing 0 to WpsStateStore.
 */
package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody

class WpsEnabledState(wpsResponseBody: WPSResponseBody) : WpsStateStore("WPSEnabled", 0)
