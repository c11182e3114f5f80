/*
 * Deletes registrations off the UI thread and reports the outcome through the view model's
 * deleteResult. doInBackground either deletes one registration by its "handle" or calls deleteAll,
 * which runs the deletion once for UAF and once for FIDO2, each with its own SDK instance. Each
 * path posts a Pair of ResultType and message, where a null message marks success. SDK and JSON
 * failures are also reported to the shared OperationResultListener as DELETE_REG, and the proxy is
 * finished in every case.
 */
package app.registration;

import android.util.Pair;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ProtocolType;
import com.dorrotro.android.client.appsdk.R;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.BaseTask;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task used for deleting registrations in background.
 * @see BaseTask
 */
public final class DeleteRegistrationTask extends BaseTask<ActivityProxy>
{
    public final AppSDKPlus sdk;
    public final SessionData session;
    public final JSONObject request;
    public final RegistrationViewModel viewModel;

    /**
     * Creates a task for deleting registrations.
     * @param sdk {@link AppSDKPlus} instance
     * @param session session data
     * @param request registration data holder
     * @param viewModel view model receiving the result
     */
    public DeleteRegistrationTask(AppSDKPlus sdk, SessionData session, JSONObject request, RegistrationViewModel viewModel)
    {
        this.sdk = sdk;
        this.session = session;
        this.viewModel = viewModel;
        this.request = request;
    }

    /** Deletes all registrations for both UAF and FIDO2; fails only if neither protocol succeeds. */
    public final void deleteAll(ActivityProxy proxy)
    {
        AppSDKException error = null;
        boolean completed = false;
        // The protocol type is set on this config on each loop pass and a new SDK instance is
        // built from it, so one call reaches registrations of both protocols.
        AppSdkPlusConfig config = new AppSdkPlusConfig(sdk.getAppSdkPlusConfig());
        ProtocolType types[] = new ProtocolType[]{ProtocolType.UAF, ProtocolType.FIDO2};

        for (ProtocolType type : types)
        {
            config.protocolType = type;
            AppSDKPlus sdk = new AppSDKPlus(config, proxy.getApplicationContext());
            try
            {
                sdk.deleteAllRegistrations(proxy, session, null);
                // Success with either protocol is enough; an error from the other is kept but not
                // rethrown.
                completed = true;
            }
            catch (AppSDKException e) { error = e; }
        }
        // completed is false only when both calls failed, so error is set here. The FIDO2 error,
        // from the last pass, is the one thrown.
        if (!completed) throw error;
    }

    @Override
    public final void doInBackground(ActivityProxy... proxies)
    {
        ActivityProxy proxy = proxies[0];
        RegistrationViewModel model = viewModel;
        JSONObject request = this.request;

        try
        {
            // A missing request, or one without "handle", means delete every registration.
            if (request == null || !request.has("handle"))
            {
                deleteAll(proxy);
            }
            else
            {
                String handle = request.getString("handle");
                // An empty handle skips the SDK call, yet SUCCESS is still posted below.
                if (!handle.isEmpty())
                    sdk.deleteRegistration(proxy, session, handle, null);
            }
            // postValue is used because this runs off the main thread; LiveData delivers the value
            // to observers on the main thread.
            model.deleteResult.postValue(new Pair<>(ResultType.SUCCESS, null));
        }
        catch (AppSDKException e)
        {
            ResultType result = e.getResultType();
            String msg = e.getResultType()
                .getErrorMessage(
                    proxy.getApplicationContext());
            model.deleteResult.postValue(new Pair<>(result, msg));
            OperationResultListener.getInstance(proxy.getApplicationContext()).onFailure(
                OperationResultListener.ListenerOperationType.DELETE_REG, e, null);
        }
        catch (JSONException e)
        {
            // Bad JSON is wrapped and sent through the same generic FAILURE report used for
            // runtime errors.
            handleException(new RuntimeException(e), proxy);
        }
        finally
        {
            // Finishing in finally closes the proxy whether the call succeeded, failed in the SDK
            // or failed on JSON.
            proxy.finish();
        }
    }
    @Override
    public final void handleException(RuntimeException e, ActivityProxy... proxies)
    {
        ActivityProxy proxy = proxies[0];
        // The posted message is the configured "error_default" text, looked up with
        // R.string.nnl_result_default. The listener receives a new FAILURE exception wrapping e.
        String msg = UiConfig.getText(proxy.getApplicationContext(), UIConfigTags.GLOBAL_LEVEL, "error_default",
            R.string.nnl_result_default);
        ResultType type = ResultType.FAILURE;
        viewModel.deleteResult.postValue(new Pair<>(type, msg));
        AppSDKException error = new AppSDKException(type, e);
        OperationResultListener.getInstance(proxy.getApplicationContext()).onFailure(
            OperationResultListener.ListenerOperationType.DELETE_REG, error, null);
    }
}
