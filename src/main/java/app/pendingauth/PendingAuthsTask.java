/*
 * Fetches pending authentications through AppSDKPlus in BaseTask's doInBackground and posts a
 * PendingAuthsResult into the view model. postValue is used because it may be called from a thread
 * other than the main one.
 */
package app.pendingauth;

import android.content.Context;

import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.SessionData;
import com.dorrotro.android.client.utils.BaseTask;

import java.util.ArrayList;
import java.util.HashMap;

public final class PendingAuthsTask extends BaseTask {
    public final AppSdkPlusConfig config;
    public final HashMap options;
    public final SessionData sessionData;
    public final PendingAuthsViewModel viewModel;

    public PendingAuthsTask(PendingAuthsViewModel viewModel, AppSdkPlusConfig config, SessionData sessionData, HashMap options) {
        this.viewModel = viewModel;
        this.config = config;
        this.sessionData = sessionData;
        this.options = options;
    }

    @Override
    public final void doInBackground(Object[] params) {
        // params[0] is the context passed by PendingAuthRequester; on success the message is null.
        this.viewModel.pendingAuthsResult.postValue(new PendingAuthsResult(new AppSDKPlus(this.config, ((Context[]) params)[0]).getPendingAuths(this.sessionData, this.options), ResultType.SUCCESS, null));
    }

    @Override
    public final void handleException(RuntimeException exception, Object[] params) {
        // A RuntimeException becomes an empty list with FAILURE and the exception's message, which
        // the observer shows as a toast.
        this.viewModel.pendingAuthsResult.postValue(new PendingAuthsResult(new ArrayList(), ResultType.FAILURE, exception.getMessage()));
    }
}
