/*
 * Renames one registration off the UI thread. doInBackground reads the registration's "handle"
 * from the request JSON and passes it, with the new RegData, to the SDK's update call. Success
 * posts (SUCCESS, null) to renameResult. A JSON or SDK error posts a failure pair with a message
 * and reports a RENAME_REG failure to the shared OperationResultListener. The proxy is finished in
 * every case, and handleException covers runtime errors with the same generic failure report.
 */
package app.registration;

import android.util.Pair;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.R;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.RegData;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.BaseTask;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task used for renaming registrations in background.
 * @see BaseTask
 */
public final class RenameRegistrationTask extends BaseTask<ActivityProxy>
{
    public final AppSDKPlus sdk;
    public final JSONObject request;
    public final RegData regData;
    public final RegistrationViewModel viewModel;
    /**
     * Set to null by the only constructor, so the SDK and the listener always receive null extras.
     */
    public final HashMap extras;
    public final SessionData session;
    /**
     * Creates a task for renaming registrations.
     * @param sdk {@link AppSDKPlus} instance
     * @param session session data
     * @param request registration data holder
     * @param data new registration data
     * @param viewModel view model receiving the result
     */
    public RenameRegistrationTask(
        AppSDKPlus sdk, SessionData session, JSONObject request, RegData data, RegistrationViewModel viewModel)

    {
        this.sdk = sdk;
        this.session = session;
        this.extras = null;
        this.request = request;
        this.regData = data;
        this.viewModel = viewModel;
    }
    @Override
    public final void doInBackground(ActivityProxy... proxies)
    {
        HashMap extras = this.extras;
        RegistrationViewModel model = viewModel;
        ActivityProxy proxy = proxies[0];

        try
        {
            // getString throws JSONException when "handle" is absent, so such a request ends in
            // the generic failure below instead of an SDK call.
            sdk.updateRegistration(proxy, session, request.getString(
                "handle"), regData, this.extras);
            model.renameResult.postValue(new Pair<>(ResultType.SUCCESS, null));
        }
        catch (JSONException e)
        {
            // With no SDK result to report, the generic FAILURE type and the configured
            // "error_default" text are posted.
            ResultType type = ResultType.FAILURE;
            String msg = UiConfig.getText(proxy.getApplicationContext(), UIConfigTags.GLOBAL_LEVEL, "error_default",
                R.string.nnl_result_default);
            model.renameResult.postValue(new Pair<>(type, msg));
            OperationResultListener.getInstance(proxy.getApplicationContext()).onFailure(
                OperationResultListener.ListenerOperationType.RENAME_REG, new AppSDKException(type), extras);
        }
        catch (AppSDKException e)
        {
            // The observer gets the SDK's own result type and its message, while the listener is
            // given a new FAILURE exception rather than e.
            ResultType result = e.getResultType();
            String msg = e.getResultType()
                .getErrorMessage(
                    proxy.getApplicationContext());
            model.renameResult.postValue(new Pair<>(result, msg));
            OperationResultListener.getInstance(proxy.getApplicationContext()).onFailure(
                OperationResultListener.ListenerOperationType.RENAME_REG, new AppSDKException(ResultType.FAILURE), extras);
        }
        finally
        {
            // Runs after success and after either caught error, so the proxy is always finished.
            proxy.finish();
        }
    }
    @Override
    public final void handleException(RuntimeException e, ActivityProxy... proxies)
    {
        ActivityProxy proxy = proxies[0];
        String msg = UiConfig.getText(proxy.getApplicationContext(), UIConfigTags.GLOBAL_LEVEL, "error_default",
            R.string.nnl_result_default);
        ResultType type = ResultType.FAILURE;
        // The same generic failure as the JSON path, for runtime errors that escape
        // doInBackground.
        viewModel.renameResult.postValue(new Pair<>(type, msg));
        OperationResultListener.getInstance(proxy.getApplicationContext()).onFailure(
            OperationResultListener.ListenerOperationType.RENAME_REG, new AppSDKException(type), extras);
    }
}
