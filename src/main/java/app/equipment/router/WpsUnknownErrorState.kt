/*
 * WPS state for an unknown error, keeping the ApiError that caused it.
 */
package app.equipment.router

import app.dashboard.state.ApiError
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore

class WpsUnknownErrorState(val failure: ApiError) : WpsStateStore("WPSUnknownError", 0)
