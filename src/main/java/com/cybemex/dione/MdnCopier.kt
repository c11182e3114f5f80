/*
 * Launches host-app screens through HostAppEventBridge: a support chat panel built from fixed
 * parameters plus an optional MDN, and the universal self setup page with caller-supplied
 * parameters and a resolved URL. Both methods log the request first, and the support path also
 * reports a start-support event when an activity is given.
 */
package com.cybemex.dione

import android.app.Activity
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.HostAppEventBridge
import com.cybemex.dione.integration.FWAEvents
import java.util.HashMap

object MdnCopier {

    fun openSupportChat(fivegMdn: String, activity: Activity?) {
        Helper.L.d("Navigating to support chat panel with fivegMdn: $fivegMdn")
        val extraParams = HashMap<String, Any?>()
        extraParams["getSupportConfig"] = "yes"
        extraParams["selfInstallIndicator"] = "SLF"
        extraParams["pageType"] = "titan3CBPluggedIn"
        // Skips the MDN when it is the text "null" in any case, such as "NULL"; any other value,
        // including an empty string, is added.
        if (!"null".equals(fivegMdn, ignoreCase = true)) {
            extraParams["fivegMdn"] = fivegMdn
        }

        HostAppEventBridge.executeAction(
            "openPanel",
            "mobileFirstSS",
            extraParams,
            "titan3CBPluggedIn",
            "push",
            null,
            "Repositioning2 Get support",
            "support"
        )
        // The event gets the same map, with fivegMdn when it was set; nothing is sent for a null
        // activity.
        activity?.let { FWAEvents.sendStartSupportEvent(it, extraParams) }
    }

    fun openUniversalSelfSetup(extraParameters: HashMap<String, Any?>) {
        Helper.L.d("Navigating to MVA universalSelfSetup with extraParameters: $extraParameters")
        
        // Falls back to the base URL when the universalSelfSetup URL can't be resolved
        val url: String = try {
            Config.getAPIUrl("universalSelfSetup")
        } catch (e: Exception) {
            "${Config.APIBaseUrl}/mobile/nsa/psecure/gw/5gpresetup/universalSelfSetup"
        }

        HostAppEventBridge.executeAction(
            "openPage",
            "mobileFirstSS",
            extraParameters,
            "universalSelfSetup",
            "push",
            url,
            "Universal Self Setup"
        )
    }
}
