/*
 * Registers a new authenticator through the SDK in a background task. buildExtensions copies the
 * caller's extras and puts into the extensions entry a filter from buildFilterExtension, which
 * narrows registration to the chosen authenticator by aaid or by attachment. After registration, a
 * security key name prompt may be posted ahead of SUCCESS. SDK errors go through
 * FidoManager.reportError.
 */
package app.analytics;

import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AuthenticationData;
import com.dorrotro.android.client.appsdk_plus.IAppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.R;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.BaseTask;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class RegisterTask extends BaseTask
{
  public final IAppSDKPlus sdk;

  public final SessionData session;

  public final AuthenticatorInfo2 authenticator;

  public final FidoManager manager;

  public final FidoViewModel viewModel;

  public final HashMap extras;

  public RegisterTask(
      AppSDKPlus _sdk,
      SessionData _session,
      AuthenticatorInfo2 _authenticator,
      FidoManager _manager,
      FidoViewModel _viewModel,
      HashMap _extras)
  {
    sdk = _sdk;
    session = _session;
    manager = _manager;
    viewModel = _viewModel;
    authenticator = _authenticator;
    // A null extras map is treated as empty, which sends buildExtensions down its no-extras
    // branch.
    extras = (_extras == null ? new HashMap() : _extras);
  }

  /**
   * Builds one extension object whose data field is the filter serialized as a JSON string and
   * whose fail_if_unknown is false. For aaid A1 it gives the filter-chain id and data
   * {"criteria":["A1"]}. For attachment platform it gives the webauthn filter id and data
   * {"authenticatorAttachment":["platform"]}. With neither set, data is "{}" and no id is added.
   */
  public final JsonObject buildFilterExtension()
  {
    JsonArray criteria = new JsonArray();
    JsonObject filterResult = new JsonObject();
    JsonObject totalResult = new JsonObject();
    if(authenticator.aaid != null)
    {
      criteria.add(authenticator.aaid);
      filterResult.add("criteria", criteria);
      totalResult.addProperty("id", "dorrotro.AuthenticatorFilterChain");
    }
    if(authenticator.attachment != null)
    {
      criteria.add(authenticator.attachment);
      filterResult.add("authenticatorAttachment", criteria);
      totalResult.addProperty("id", "dorrotro.webauthnAuthenticatorFilter");
    }
    totalResult.addProperty("data", filterResult.toString());
    totalResult.addProperty("fail_if_unknown", false);

    return totalResult;
  }

  // Copies the extras and makes sure the "extensions" entry carries the authenticator filter.
  public final HashMap buildExtensions()
  {
    // Every result gets an extensions entry. Empty extras give just [filter]. Otherwise every key
    // is copied with its value cast to String, and the existing extensions string is parsed as a
    // JSON array. Any entry with the filter-chain id is replaced in place by a fresh filter, and
    // the filter is appended if none was replaced: [{"id":"x"}] becomes [{"id":"x"}, filter].
    JsonArray extensions = new JsonArray();
    boolean filterAdded = false;
    HashMap result = new HashMap();

    if(extras.size() == 0)
    {
      extensions.add(buildFilterExtension());
      result.put("extensions", extensions.toString());
    }
    else
    {
      for(String key : (Set<String>)extras.keySet())
      {
        if(key.equals("extensions"))
        {
          String re = (String)extras.get("extensions");
          if(re != null)
          {
            JsonArray arr = (JsonArray)JsonParser.parseString(re);
            for(int n = 0; n < arr.size(); n++)
            {
              String id = arr.get(n).getAsJsonObject().get("id").getAsString();
              if(id != null && id.equals("dorrotro.AuthenticatorFilterChain"))
              {
                arr.set(n, buildFilterExtension());
                filterAdded = true;
              }
              extensions.add(arr.get(n));
            }

            if(!filterAdded)
            {
              extensions.add(buildFilterExtension());
              filterAdded = true;
            }
          }
          result.put("extensions", extensions.toString());
        }
        else { result.put(key, (String)extras.get(key)); }
      }
      // Covers extras with no extensions key or with a null extensions value; in the second case
      // the empty entry written in the loop is overwritten here.
      if(!filterAdded)
      {
        extensions.add(buildFilterExtension());
        result.put("extensions", extensions.toString());
      }
    }
    return result;
  }

  @Override
  public void doInBackground(Object[] objects)
  {
    ActivityProxy[] activityProxies = (ActivityProxy[])objects;
    ActivityProxy proxy = activityProxies[0];

    try
    {
      // Registration needs a live activity; without one the task fails through the normal
      // AppSDKException path.
      if ((activityProxies.length == 0) || !proxy.hasActivity())
      {
        throw new AppSDKException(ResultType.FAILURE, "Activity does not provided");
      }

      AuthenticationData data = sdk.register(proxy, session, buildExtensions());

      // The name prompt happens only for non-platform authenticators, and only when the caller's
      // extras hold the string "true" under AskSecurityKeyCredentialName.
      if (!data.isPlatformAuthenticator && "true".equals(extras.get("AskSecurityKeyCredentialName")))
      {
        String keyName = null;
        JsonElement authenticatorsResults = data.additionalInfo.get("authenticatorsResult");
        Iterator<JsonElement> iterator = authenticatorsResults.getAsJsonArray().iterator();
        // Only the first authenticatorsResult entry is used; its handle becomes the proposed key
        // name, or the name stays null when the array is empty.
        if (iterator.hasNext())
        {
          keyName = iterator.next().getAsJsonObject().get("handle").getAsString();
        }
        String title = UiConfig.getText(
            proxy.getApplicationContext(),
            UIConfigTags.LEVELS_FIDO_VIEW,
            "register_security_key_title", R.string.nnl_register_security_key_title);
        // Posted ahead of the SUCCESS result.
        viewModel.keyNameLiveData.postValue(new Pair<>(keyName, title));
      }
      viewModel.postResult(ResultType.SUCCESS, null);
    }
    catch (AppSDKException e)
    {
      manager.reportError(activityProxies[0], viewModel, e);
    }
    finally
    {
      activityProxies[0].finish();
    }
  }

  @Override
  public void handleException(RuntimeException e, Object[] objects)
  {
    ActivityProxy[] activityProxies = (ActivityProxy[])objects;
    manager.reportError(activityProxies[0], viewModel, new AppSDKException(ResultType.FAILURE, e));
  }
}
