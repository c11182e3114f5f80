package com.pelvatix.homeapp.networkmanagament.equipment.viewmodel

import app.dashboard.state.UnknownFailure
import app.equipment.router.ConnectedDeviceDetail
import app.equipment.router.WpsDisabledResult
import app.equipment.router.WpsEnabledState
import wps.WpsFailedState
import app.equipment.router.WpsPairingSuccessState
import app.equipment.router.WpsUnknownErrorState
import app.json.JsonCodec
import app.storage.SharedInstanceHolder
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

/** A state of the router's WPS, as the WPS screen shows it; [name] names the state. */
@Serializable
abstract class WPSState(val name: String) {

    /** The same state; the second argument is not used. */
    constructor(name: String, @Suppress("UNUSED_PARAMETER") unused: Int) : this(name)

    @Serializable
    class WPSParing(val wpsResponseBody: WPSResponseBody?) : WpsStateStore("WPSParing")

    /** How far the lookup of the device that joined through WPS has come. */
    enum class ConnectedDeviceInfoState { UNKNOWN, FETCHING, COMPLETED }

    companion object {
        // saveWpsParing and loadWpsParing share this key.
        private const val WPS_STATUS_KEY = "wps_status"

        /** The saved WPS pairing, or null when none is saved or it cannot be read. */
        @JvmStatic
        fun loadWpsParing(): WPSParing? = try {
            val saved = SharedInstanceHolder.getInstance().getString(WPS_STATUS_KEY) ?: ""
            JsonCodec.DEFAULT.decodeFromString(WPSParing.serializer().nullable, saved)
        } catch (e: Exception) {
            null
        }

        /** Saves [paring]; null clears it (an empty string is stored rather than the key removed). */
        @JvmStatic
        fun saveWpsParing(paring: WPSParing?) {
            val store = SharedInstanceHolder.getInstance()
            if (paring != null) {
                store.putString(WPS_STATUS_KEY, JsonCodec.DEFAULT.encodeToString(WPSParing.serializer(), paring))
            } else {
                store.putString(WPS_STATUS_KEY, "")
            }
        }

        fun fromResponseBody(body: WPSResponseBody?): WpsStateStore {
            if (body == null) return WpsUnknownErrorState(
                UnknownFailure(
                    code = "-1",
                    message = "Unknown WPS Error"
                )
            )

            // Only an explicit false returns here; a null enabled falls through as false and ends
            // in WpsEnabledState.
            if (body.enabled == false) return WpsDisabledResult(body)

            val enabled = body.enabled ?: false
            val status = body.status
            val lastStatus =   body.lastStatus
            val trigger = body.trigger

            //Enabled
                //Status
                              //Active | Inactive
                //LastStatus
                              //Success | Failed | Pairing
                //Trigger
                                //True, False
            //Connected Device

            if (enabled &&
                trigger == true &&
                (status == WpsRouterStates.ACTIVE.value || lastStatus == WpsRouterStates.PAIRING.value)
            ) {
                // Saving the pairing lets a later Inactive/Success or Inactive/Failed response be
                // matched to a pairing this app started.
                val pairing = WPSParing(body)
                WpsStateStore.saveWpsParing(pairing)
                return pairing
            } else if (enabled &&
                trigger == false &&
                status == WpsRouterStates.INACTIVE.value &&
                lastStatus == WpsRouterStates.SUCCESS.value
            ) {
                 val pairingSuccessState = WpsPairingSuccessState(
                        body,
                        ConnectedDeviceDetail(
                            null,
                            if (!body.device.isNullOrEmpty()) ConnectedDeviceInfoState.FETCHING else ConnectedDeviceInfoState.UNKNOWN,
                        )
                    )

                // Success is only reported for a pairing this app saved; clearing it makes the
                // result show once, and later polls fall back to WpsEnabledState.
                if (WpsStateStore.loadWpsParing() != null) {
                    WpsStateStore.saveWpsParing(null)
                    return pairingSuccessState
                } else {
                    //No pairing was saved by the app
                    return WpsEnabledState(
                        body
                    )
                }
            } else if (enabled && trigger == false && status == WpsRouterStates.INACTIVE.value &&
                lastStatus == WpsRouterStates.FAILED.value
            ) {
                 val pairingFailedState = WpsFailedState()

                // Same one-shot rule as success: failure shows only for a saved pairing, which is
                // then cleared.
                if (WpsStateStore.loadWpsParing() != null) {
                    WpsStateStore.saveWpsParing(null)
                    return pairingFailedState
                } else {
                    //No pairing was saved by the app
                    return WpsEnabledState(
                        body
                    )
                }
            }

            // Any other combination, including a null trigger or status, falls back to the enabled
            // state.
            return WpsEnabledState(
                body
            )
        }
    }
}
