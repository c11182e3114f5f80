package app.registration;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.BaseTask;
import com.dorrotro.android.client.utils.Logger;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Task used for getting list of registrations in background.
 * @see BaseTask
 */
public final class ListRegistrationsTask extends BaseTask<Void>
{
    public final SessionData session;
    public final HashMap extras;
    public final RegistrationViewModel viewModel;
    public final AppSDKPlus sdk;

    /**
     * Creates a task for getting registrations.
     * @param sdk {@link AppSDKPlus} instance
     * @param session SessionData session data
     * @param extras HashMap of extra data passed to the SDK
     * @param viewModel view model receiving the result
     */
    public ListRegistrationsTask(AppSDKPlus sdk, SessionData session, HashMap extras, RegistrationViewModel viewModel)
    {
        this.sdk = sdk;
        this.session = session;
        this.extras = extras;
        this.viewModel = viewModel;
    }
    @Override
    public final void doInBackground(Void... params)
    {
        try
        {
            JSONArray registrations = sdk.getRegistrations(session, extras);
            ResultType type = ResultType.SUCCESS;
            // Only a successful fetch updates registrations, so observers keep the previous list
            // after a failure.
            viewModel.registrations.postValue(new RegistrationList(registrations));
        }
        catch (AppSDKException e)
        {
            // A failure is only logged: unlike delete and rename, no result pair is published and
            // no failure listener is told.
            Logger.e("GetFidoRegistrationTask", "Problem getting registration list", e);
        }
    }
    @Override
    public final void handleException(RuntimeException e, Void... params)
    {
        Logger.e("GetFidoRegistrationTask", "Problem getting registration list", e);
    }
}
