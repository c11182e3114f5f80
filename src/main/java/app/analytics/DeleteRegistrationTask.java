/*
 * Removes one authenticator's stored registration in a background task. doInBackground asks the
 * SDK for the session's registrations, findHandle picks the handle that matches the authenticator,
 * and the SDK deletes it. The view model then gets either SUCCESS or an error from
 * FidoManager.reportError. The first ActivityProxy in the task arguments is finished whatever the
 * outcome.
 */
package app.analytics;

import android.util.Base64;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.IAppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.BaseTask;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public final class DeleteRegistrationTask extends BaseTask
{
  public final IAppSDKPlus sdk;

  public final SessionData session;

  public final AuthenticatorInfo2 authenticator;

  public final FidoManager manager;

  public final FidoViewModel viewModel;

  public final HashMap extras;

  public DeleteRegistrationTask(
      AppSDKPlus _sdk,
      SessionData _session,
      AuthenticatorInfo2 _authenticator,
      FidoManager _manager,
      FidoViewModel _viewModel,
      HashMap _extras)
  {
    sdk = _sdk;
    session = _session;
    authenticator = _authenticator;
    manager = _manager;
    viewModel = _viewModel;
    extras = _extras;
  }

  /**
   * Returns the first matching handle, or null if none matches. Attachment-based authenticators
   * match only by exact equality with their stored handle. Other authenticators match when the
   * handle, base64url-decoded without padding as UTF-8, contains the aaid: aaid X#1 matches a
   * handle decoding to abcX#1def. An entry whose handle can't be read is logged and skipped.
   */
  public final String findHandle(JSONArray array)
  {
    for(int i = 0; i < array.length(); i++)
    {
      try
      {
        String handle = array.getJSONObject(i).getString("handle");
        if(authenticator.attachment != null)
        {
          if(handle.equals(authenticator.handle))
          {
            return handle;
          }
        }
        else
        {
          String decoded = new String(Base64.decode(handle, Base64.URL_SAFE | Base64.NO_PADDING), Charsets.utf8Charset);
          if(decoded.contains(authenticator.aaid))
          {
            return handle;
          }
        }
      }
      catch(JSONException e)
      {
        Logger.w("DeleteFidoRegistrationTask", e.getMessage(), e);
      }
    }
    return null;
  }

  @Override
  public void doInBackground(Object[] objects)
  {
    ActivityProxy[] activityProxies = (ActivityProxy[])objects;
    ActivityProxy proxy = activityProxies[0];
    try
    {
      JSONArray array = sdk.getRegistrations(session, extras);
      String handle = findHandle(array);
      // With no match, a FAILURE result is reported and nothing is deleted.
      if(handle == null)
      {
        manager.reportError(activityProxies[0], viewModel, new AppSDKException(ResultType.FAILURE, "Problem during fetch the handle"));
      }
      else
      {
        sdk.deleteRegistration(activityProxies[0], session, handle, extras);
        viewModel.postResult(ResultType.SUCCESS, null);
      }
    }
    catch(AppSDKException e)
    {
      manager.reportError(activityProxies[0], viewModel, e);
    }
    finally
    {
      // Runs after success, after reported errors and after exceptions, so the proxy is released
      // in each case.
      proxy.finish();
    }
  }

  @Override
  public void handleException(RuntimeException e, Object[] objects)
  {
    ActivityProxy[] activityProxies = (ActivityProxy[])objects;
    // Wraps the RuntimeException as a FAILURE so it takes the same reporting path as SDK errors.
    manager.reportError(activityProxies[0], viewModel, new AppSDKException(ResultType.FAILURE, e));
  }
}
