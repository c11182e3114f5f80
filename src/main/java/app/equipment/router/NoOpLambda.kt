/*
 * Provides a WPS state handler that ignores every state it receives.
 */
package app.equipment.router

import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState

fun WpsViewModel.noOpLambda(): suspend (WPSState) -> Unit = {}
