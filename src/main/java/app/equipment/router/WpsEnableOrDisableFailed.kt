/*
 * A WpsStateStore state labelled "WPSEnableOrDisableFailed", constructed from the failed call's
 * ApiError.
 */
package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import app.dashboard.state.ApiError

class WpsEnableOrDisableFailed(
   failure: ApiError
) : WpsStateStore("WPSEnableOrDisableFailed")
