/*
 * Holds the session and extras used for FIDO registration and starts RegisterTask runs with them.
 * The constructor registers a SessionDataListener, so SDK session updates replace the session
 * field. Each register call passes the sdk, session and extras that are current at that moment.
 */
package app.analytics;

import androidx.fragment.app.FragmentActivity;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;

public final class FidoManager
{

  public final HashMap extras;

  public SessionData session;

  public AppSDKPlus sdk;

  public FidoManager(AppSdkPlusConfig config, SessionData sessionData, HashMap _extras)
  {
    session = sessionData;
    extras = _extras;
    OperationResultListener.addInstance(new SessionDataListener(this));
  }

  /**
   * Turns the exception's result type into its localized registration error text and posts both to
   * the view model.
   */
  public static void reportError(ActivityProxy proxy, FidoViewModel viewModel, AppSDKException e)
  {
    ResultType result = e.getResultType();
    viewModel.postResult(result, result.getRegErrorMessage(proxy.getApplicationContext()));
  }

  public void register(
      FragmentActivity activity,
      FidoViewModel viewModel,
      AuthenticatorInfo2 authenticator)

  {
    final ActivityProxy proxy = ActivityProxy.createFromActivity(activity);
    new RegisterTask(sdk, session, authenticator, this, viewModel, extras).execute(new ActivityProxy[]{proxy});
  }

}
