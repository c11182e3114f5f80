/*
 * A WpsStateStore state labelled "WPSDisabled", constructed from a WPSResponseBody.
 */
package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody

class WpsDisabledResult(
   wpsResponseBody: WPSResponseBody
) : WpsStateStore("WPSDisabled")
