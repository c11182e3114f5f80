/*
 * Groups the adaptive UI, the session data and the options map for one registration into an object
 * with final fields; the map itself can still be changed.
 */
package app.http;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveUI;
import com.dorrotro.android.client.appsdk_plus.SessionData;

import java.util.HashMap;

public final class RegistrationParams {
        public final AdaptiveUI adaptiveUi;
        public final SessionData sessionData;
        public final HashMap options;

        public RegistrationParams(AdaptiveUI adaptiveUi, SessionData sessionData, HashMap options) {
            this.adaptiveUi = adaptiveUi;
            this.sessionData = sessionData;
            this.options = options;
        }
    }
