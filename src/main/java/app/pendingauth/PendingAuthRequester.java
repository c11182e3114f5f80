/*
 * Bundles the config, session data and options needed to ask for pending authentications. Each
 * fetch starts a new background PendingAuthsTask that posts into the given view model.
 */
package app.pendingauth;

import android.content.Context;

import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.SessionData;

import java.util.HashMap;

public final class PendingAuthRequester {
    public final AppSdkPlusConfig config;
    public final HashMap options;
    public final SessionData sessionData;

    public PendingAuthRequester(AppSdkPlusConfig appSdkPlusConfig, SessionData sessionData, HashMap options) {
        this.config = appSdkPlusConfig;
        this.sessionData = sessionData;
        // The caller's map is copied, so later changes to this map don't reach it. A null map
        // gives empty options.
        this.options = new HashMap();
        if (options != null) {
            this.options.putAll(options);
        }
    }

    public final void fetchPendingAuths(Context context, PendingAuthsViewModel viewModel) {
        // The context is the task's only parameter and is read back as params[0].
        new PendingAuthsTask(viewModel, this.config, this.sessionData, this.options).execute(new Context[]{context});
    }
}
