/*
 * Runs an adaptive sign-in by starting an authentication for the user, asking the core for
 * candidate method sequences, and trying them one after another in the order the map's values
 * yield them. Each FIDO Auth step's message goes to a fresh SDK processor, and a sequence passes
 * when none of its FIDO steps fails. The first sequence that passes ends the call normally. If
 * sequences exist but each one has a failed step, NO_MATCH is thrown, and if there are none the
 * call returns without processing anything.
 */
package lorvolia;

import android.content.Context;

import com.google.gson.Gson;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveCore;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResponse;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;

public final class AdaptiveAuthenticator
{
    /**
     * Supplies both the core's settings and the protocol type used for each FIDO step.
     */
    public final AppSdkPlusConfig config;

    public AdaptiveAuthenticator(AppSdkPlusConfig appSdkPlusConfig)
    {
        this.config = appSdkPlusConfig;
    }

    public final void authenticate(final ActivityProxy activityProxy, SessionData sessionData, String userName, final HashMap<String, String> hashMap)
    {
        final AppSdkPlusConfig appSdkPlusConfig = this.config;
        // The core is built from the application context and config, started for this session and
        // user, then asked for sequences using the extras and proxy.
        AdaptiveResponse sequences = new AdaptiveCore(activityProxy.getApplicationContext(), appSdkPlusConfig).startAuthenticate(sessionData, userName).getSequences(hashMap, activityProxy);
        // With no sequences the method returns normally, exactly as on success, and no method is
        // processed.
        if (sequences.authSequences.isEmpty())
        {
            return;
        }
        // The first sequence whose FIDO steps all succeed completes the authentication
        for (AdaptiveResponse.AuthMethods authMethods : sequences.authSequences.values())
        {
            Context applicationContext = activityProxy.getApplicationContext();
            Iterator<AdaptiveMethod> it = authMethods.methods.iterator();
            // Starts true, so a sequence with no FIDO Auth method, or with no methods at all,
            // passes unchanged.
            boolean passed = true;
            while (it.hasNext())
            {
                AdaptiveMethod method = it.next();
                if (method.type.equals("FIDO Auth"))
                {
                    // The method data is turned into a Gson tree and its message string is read;
                    // this sits outside the try, so data that is not a JSON object throws out of
                    // authenticate instead of moving on to the next sequence.
                    String message = new Gson().toJsonTree(method.data).getAsJsonObject().get("message").getAsString();
                    try
                    {
                        AppSDK2 appSDK2 = new AppSDK2(applicationContext, appSdkPlusConfig.protocolType);
                        // Processing is local rather than remote, with policy checks on, and the
                        // caller's extras are then applied to the same RPData.
                        AppSDK2.RPData rpData = new AppSDK2.RPData().setCallerActivityProxy(activityProxy).setCheckPolicy(true)
                                .setRemote(false);
                        AppSDKPlus.initRpDataWithExtras(rpData, hashMap);
                        passed = appSDK2.process(rpData, message).status == ResultType.SUCCESS;
                    }
                    catch (AppSDKException e)
                    {
                        // An SDK exception only marks this step failed, so the remaining sequences
                        // are still tried.
                        Logger.e("AdaptiveAuthenticate", e.getMessage(), e);
                        passed = false;
                    }
                    if (!passed)
                    {
                        // One failed step skips the rest of this sequence's methods.
                        break;
                    }
                }
            }
            if (passed)
            {
                return;
            }
        }
        // Reached only after every sequence had a failed FIDO step.
        throw new AppSDKException(ResultType.NO_MATCH);
    }
}
