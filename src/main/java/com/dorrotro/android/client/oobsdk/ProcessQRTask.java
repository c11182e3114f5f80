/*
 * Background task that takes one ActivityProxy, parses qrContent with requestProcessor, executes
 * the request and reports SUCCESS or the failure's result type to completionListener, passing the
 * reference id and operation. The caller must set qrContent, requestProcessor and
 * completionListener before the task runs, while options may be null. The proxy is finished on
 * every path out of doInBackground. Runtime exceptions are reported as FAILURE through
 * handleException.
 */
package com.dorrotro.android.client.oobsdk;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.BaseTask;
import com.dorrotro.android.client.utils.Logger;

import java.util.HashMap;

/**
 * Task that parses QR code content and executes the OOB request in the background.
 */
public class ProcessQRTask extends BaseTask<ActivityProxy> {

    public String qrContent;
    public OOBRequestProcessor requestProcessor;
    public OOBRequestProcessor.OobData oobData;
    public OobReceiver.ICompletionListener completionListener;
    public HashMap options;

    @Override
    public void doInBackground(ActivityProxy... args) {
        Logger.i("ProcessQRTask", "doInBackground()");
        ActivityProxy proxy = args[0];
        // Pre-set so that if parseMessage throws, processResult and handleException still get a
        // non-null object with default refId and operation.
        oobData = new OOBRequestProcessor.OobData();
        try {
            oobData = requestProcessor.parseMessage(qrContent);
            // The returned authentication data is not used here; only success or the thrown result
            // type is reported.
            requestProcessor.executeRequest(proxy, oobData, options);
            processResult(proxy, oobData, ResultType.SUCCESS);
        } catch (AppSDKException e) {
            Logger.e("ProcessQRTask", "OOB proccess failed", e);
            processResult(proxy, oobData, e.getResultType());
        } finally {
            // Runs on both the success and the exception paths, including a RuntimeException that
            // then leaves this method.
            proxy.finish();
        }
    }

    @Override
    public void handleException(RuntimeException re, ActivityProxy... params) {
        Logger.e("ProcessQRTask", "OOB proccess failed", re);
        // Uses the oobData field, which is still the empty pre-set object when parsing failed.
        processResult(params[0], oobData, ResultType.FAILURE);
    }

    public void processResult(ActivityProxy proxy, OOBRequestProcessor.OobData oobData, ResultType resultType) {
        Logger.i("ProcessQRTask", "refID: " + oobData.refId);
        // Without a listener the result is only logged and dropped.
        if (completionListener == null) {
            Logger.w("ProcessQRTask", "OobSDKListener is not initialized");
            return;
        }
        completionListener.onComplete(proxy, resultType, oobData.refId, oobData.operation);
    }
}
