/*
 * Builds the navigation actions that lead away from the activity dashboard. Actions with an
 * argument carry it in a Bundle under a fixed key, and the others carry only the action id, which
 * the navigation graph resolves to a destination.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/** The actions that lead away from the activity dashboard, with their arguments. */
class AltaZaDashboardFragmentDirections private constructor() {

    /** An action with one string argument stored under [key]. */
    private data class StringArgDirections(
        override val actionId: Int,
        val key: String,
        val value: String?,
    ) : NavDirections {
        /**
         * A fresh Bundle is built on each read; a null value is still stored under the key, so the
         * destination finds the key mapped to null.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString(key, value) }
    }

    /**
     * Two actions store their argument under "deviceId" and three under "email"; each key has to
     * match the argument name its destination declares.
     */
    companion object {
        /** Opens the activity screen of the device [deviceId]; with none, of the selected one. */
        fun altaZaDashboardToActivity(deviceId: String? = null): NavDirections =
            StringArgDirections(R.id.action_altaZaDashboard_to_activity, "deviceId", deviceId)

        /**
         * Unlike altaZaDashboardToActivity, this action requires the device id, though it uses the
         * same key.
         */
        fun altaZaDashboardToDeviceIntro(deviceId: String): NavDirections =
            StringArgDirections(R.id.action_altaZaDashboard_to_deviceIntro, "deviceId", deviceId)

        fun activitySettings(): NavDirections = ActionOnlyNavDirections(R.id.action_activity_settings)

        fun showPinVerification(email: String? = null): NavDirections =
            StringArgDirections(R.id.action_show_pin_verification, "email", email)

        fun actionFilter(): NavDirections = ActionOnlyNavDirections(R.id.action_filter)

        fun showOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_show_onboarding)

        fun showTrends(): NavDirections = ActionOnlyNavDirections(R.id.action_show_trends)

        fun altaZaDashboardToAltaZaSetup(email: String): NavDirections =
            StringArgDirections(R.id.action_altaZaDashboard_to_altaZaSetup, "email", email)

        fun showNoHomeDataOverlay(): NavDirections =
            ActionOnlyNavDirections(R.id.action_show_no_home_data_overlay)

        fun showMyHomePage(): NavDirections = ActionOnlyNavDirections(R.id.action_show_my_home_page)

        fun altaZaDashboardToDeleteHome(email: String): NavDirections =
            StringArgDirections(R.id.action_altaZaDashboard_to_deleteHome, "email", email)
    }
}
