/*
 * Loads the authenticators the user can register, in a background task. doInBackground asks the
 * SDK whether registration is possible. It reads an authenticators list from the returned
 * additional info, or from the additional data of an AppSDKException. parseAuthenticators turns
 * that list into AuthenticatorInfo2 entries. The entries are posted to methodsLiveData as an
 * AuthenticatorsResult, as an empty list when neither source has data.
 */
package app.analytics;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AuthenticationData;
import com.dorrotro.android.client.appsdk_plus.IAppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.appsdk_plus.UserDataCache;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.BaseTask;
import com.dorrotro.android.client.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class RefreshRegistrationsTask extends BaseTask
{
    public final IAppSDKPlus sdk;

    public final SessionData session;

    public final FidoViewModel viewModel;

    public final HashMap extras;

    public RefreshRegistrationsTask(SessionData session, AppSDKPlus sdk, FidoViewModel viewModel, HashMap extras)
    {
        this.sdk = sdk;
        this.session = session;
        this.viewModel = viewModel;
        // A null extras map becomes an empty one, so the SDK call gets a map.
        this.extras = extras == null ? new HashMap<>() : extras;
    }

    /**
     * Returns null when there is no authenticators key and an empty list for an empty array.
     * Entries that have authenticatorAttachment are attachment-based: they read description and
     * attachment and start out allowed. All other entries read title, aaid, icon and isAllowed.
     */
    public static ArrayList<AuthenticatorInfo2> parseAuthenticators(JsonObject additionalData, Context applicationContext)
    {
        if (!additionalData.has("authenticators"))
        {
            return null;
        }
        JsonArray authenticators = additionalData.getAsJsonArray("authenticators");
        ArrayList<AuthenticatorInfo2> res = new ArrayList<>();
        Iterator<JsonElement> it = authenticators.iterator();
        while (it.hasNext())
        {
            JsonElement authenticator = it.next();
            AuthenticatorInfo2 auth = new AuthenticatorInfo2();
            if (authenticator.getAsJsonObject().has("authenticatorAttachment"))
            {
                auth.description = authenticator.getAsJsonObject().get("description").getAsString();
                auth.attachment = authenticator.getAsJsonObject().get("authenticatorAttachment").getAsString();
                auth.allowed = true;
                if (auth.attachment.equals("platform"))
                {
                    // An existing platform credential makes the platform authenticator unavailable for a new registration
                    Iterator<UserDataCache.Fido2Credential> it2 = UserDataCache.getInstance(applicationContext)
                            .getUserData(AppSDKPlus.getActiveUser()).fido2CredentialIds.iterator();
                    // Stops at the first platform credential and keeps its handle, so
                    // DeleteRegistrationTask can match that registration by exact equality. When
                    // no such credential exists, handle stays null and the entry stays allowed.
                    while (true)
                    {
                        if (!it2.hasNext())
                        {
                            break;
                        }
                        UserDataCache.Fido2Credential fido2Credential = it2.next();
                        if (fido2Credential.authenticatorAttachment.equals("platform"))
                        {
                            auth.handle = fido2Credential.handle;
                            auth.allowed = false;
                            break;
                        }
                    }
                }
            }
            else
            {
                // Non-attachment entries take their allowed state directly from the data's
                // isAllowed flag.
                auth.description = authenticator.getAsJsonObject().get("title").getAsString();
                auth.aaid = authenticator.getAsJsonObject().get("aaid").getAsString();
                auth.icon = authenticator.getAsJsonObject().get("icon").getAsString();
                auth.allowed = authenticator.getAsJsonObject().get("isAllowed").getAsBoolean();
            }
            res.add(auth);
        }
        return res;
    }

    @Override // com.dorrotro.android.client.utils.BaseTask
    public void doInBackground(Object[] objects)
    {
        ActivityProxy[] activityProxies = (ActivityProxy[]) objects;
        ActivityProxy proxy = activityProxies[0];
        ArrayList<AuthenticatorInfo2> methods = new ArrayList<>();
        try
        {
            AuthenticationData regPossibleData = sdk.checkRegPossible(proxy, session, extras);
            if ((regPossibleData != null) && (regPossibleData.additionalInfo != null))
            {
                // Gson turns additionalInfo into a JSON tree, so the success path and the
                // exception's JsonObject use the same parser.
                JsonElement addInfo = new Gson().toJsonTree(regPossibleData.additionalInfo);
                methods = parseAuthenticators(addInfo.getAsJsonObject(), proxy.getApplicationContext());
                viewModel.methodsLiveData.postValue(new AuthenticatorsResult(methods));
                // Returning here still runs the finally block, so the proxy is finished after the
                // post.
                return;
            }
        }
        catch (AppSDKException e)
        {
            // An SDK error may still carry the authenticator list in its additional data; when it
            // does, the list is posted like a normal result.
            JsonObject addData = e.getAdditionalData();
            if (addData != null)
            {
                methods = parseAuthenticators(addData, proxy.getApplicationContext());
                e.getResultType();
                e.getResultType().getErrorMessage(proxy.getApplicationContext());
                viewModel.methodsLiveData.postValue(new AuthenticatorsResult(methods));
                return;
            }
        }
        finally
        {
            proxy.finish();
        }
        // Reached when the check gave no additional info or the exception had no additional data;
        // methods is then still the empty list from above.
        viewModel.methodsLiveData.postValue(new AuthenticatorsResult(methods));
    }

    @Override // com.dorrotro.android.client.utils.BaseTask
    public void handleException(RuntimeException e, Object[] objects)
    {
        // Runtime failures are only logged here, so this handler posts nothing to methodsLiveData.
        Logger.w("FidoRefreshRegistrationsTask", "Failed to get available Fido methods list", e);
    }
}
