package com.dorrotro.android.client.appsdk_plus;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.OperationType;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.Logger;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * This is a class that is returned in order to support OOB mode of operation.
 * It is constructed after receiving QRCode from the server. <br>
 * If the server reports 4005 (pending) status the pending listener is notified once that 
 * we are waiting. The caller can ask the object to cancel waiting. <br>
 * When client receives the successful result, the authentication data is created and can be obtained
 in order to complete registration or authentication procedure from the QR Code session object.<br>
*/
public class QRCodeSession {
    public interface IOnQRPendingListener {
        boolean isCanceled();
        void onPending(JsonObject additionalInfo);
    }

    public Timer timer;
    public final AppSDKPlus sdk;
    public final AppSDK2.Operation operation;
    public AuthenticationData authenticationData = null;
    public final Semaphore semaphore = new Semaphore(0, true);
    public final SessionData sessionData;
    public final RestResponse.ModeResult modeResult;
    public AppSDKException error = null;
    public final String serverUrl;
    public final String oobStatusHandle;
    public final IRestClient restClient;
    public final HashMap extras;
    public boolean canceled = false;
    public boolean pendingNotified = false;

    public QRCodeSession(AppSDKPlus sdk, SessionData sessionData, RestResponse.ModeResult modeResult, AppSDK2.Operation operation, String oobStatusHandle, String serverUrl, IRestClient restClient, HashMap<String, String> extras) {
        this.sdk = sdk;
        this.modeResult = modeResult;
        this.operation = operation;
        this.sessionData = sessionData;
        this.serverUrl = serverUrl;
        this.oobStatusHandle = oobStatusHandle;
        this.restClient = restClient;
        this.extras = extras;
    }

    /**
     * Returns the modeResult object to the caller
     * @return modeResult object
     */
    public RestResponse.ModeResult getModeResult() {
        return modeResult;
    }

    /**
     * Method returns Bitmap of QR Code 
     * @return Bitmap of QR Code
     */
    public Bitmap getBitmap() {
        byte[] imageAsBytes = Base64.decode(modeResult.qrCode.qrImage, Base64.DEFAULT);
        if (imageAsBytes == null)
        {
            throw new AppSDKException(ResultType.INVALID_QR);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        if (bitmap == null)
        {
            throw new AppSDKException(ResultType.INVALID_QR, "Failed to create bitmap");
        }
        // Create a new Bitmap object from the old one.
        bitmap = Bitmap.createScaledBitmap(bitmap, 600, 600, false);
        return bitmap;
    }

    /**
     * Cancels waiting for authentication/registration on the server
     */
    public void cancelWait() {
        try {
            if (timer != null) {
                this.canceled = true;
                String operation = "CANCEL_STATUS_" + this.operation.name();
                RestRequest restRequest = new RestRequest().setOperation(OperationType.valueOf(operation)).setOobStatusHandle(oobStatusHandle);
                RestParams params = new RestParams().setServerUrl(serverUrl).setSessionData(sessionData).setSessionKeys(sdk.mSessionKeys);
                RestResponse.fromJSON(restClient.sendRequest(restRequest.toJSON(), params));
            }
        }
        catch(AppSDKException e) {
            Logger.e("QRCodeSession","Server Error",e);
        }
    }

    /**
     * Returns the authenticationData for the client to do authentication or registration.
     * @return returns instance of authentication data
     */
    public AuthenticationData getAuthenticationData() {
        return authenticationData;
    }

    /**
     * This method tries to check the result of the QR Code. <br>
     * It returns control of execution to the client if no results after 150 seconds
     * @param pendingListener listener that is notified once when the status becomes pending (with optional additionalInfo)
     *  and is asked on every poll whether waiting was canceled
     * @throws AppSDKException if errors occur while waiting for servers response. Check error for details 
     */
    public void waitForResult(final IOnQRPendingListener pendingListener) {
        final OperationResultListener.ListenerOperationType listenerType;
        if (operation.equals(AppSDK2.Operation.OOB_AUTH)) {
            listenerType = OperationResultListener.ListenerOperationType.AUTH;
        }
        else {
            listenerType = OperationResultListener.ListenerOperationType.REG;
        }

        // Run polling in separate thread, as a job done by timer
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    try {
                        if (pendingListener.isCanceled()) {
                            cancelWait();
                        }
                        if (canceled) {
                            canceled = false;
                            throw new AppSDKException(ResultType.CANCELED);
                        }
                        String operation = "STATUS_" + QRCodeSession.this.operation.name();
                        RestRequest restRequest = new RestRequest().setOperation(OperationType.valueOf(operation)).setOobStatusHandle(oobStatusHandle);
                        RestParams params = new RestParams().setServerUrl(serverUrl).setSessionData(sessionData).setSessionKeys(sdk.mSessionKeys);
                        RestResponse response = RestResponse.fromJSON(restClient.sendRequest(restRequest.toJSON(), params));
                        if (response.statusCode == null) {
                            Logger.e("QRCodeSession","Server Error");
                            throw new AppSDKException(ResultType.SERVER_ERROR);
                        }
                        if(response.id != null && response.id.startsWith("CANCEL_STATUS"))
                        {
                            throw new AppSDKException(ResultType.CANCELED);
                        }
                        ResultType resultType = response.getResultType();
                        if (resultType != ResultType.SUCCESS) {
                            Logger.e("QRCodeSession","Server Error: "+response.statusCode);
                            throw new AppSDKException(resultType);
                        }
                        // Pending statuses keep the timer polling
                        if (response.statusCode.equals("4005")) {
                            if (!pendingNotified) {
                                pendingNotified = true;
                                pendingListener.onPending(response.additionalInfo);
                            }
                            return;
                        }
                        if (response.statusCode.equals("4004")) {
                            return;
                        }
                        // Success
                        authenticationData = new AuthenticationData();
                        authenticationData.sessionData = response.sessionData;
                        authenticationData.additionalInfo = response.additionalInfo;
                        OperationResultListener.OperationData data = new OperationResultListener.OperationData();
                        if (response.userName != null)
                        {
                            authenticationData.profileData = new HashMap<>();
                            authenticationData.profileData.put("userName", response.userName);
                            data.username = response.userName;
                        }
                        data.additionalInfo = new JsonObject();
                        if(response.push != null && response.push.get("pushHandle") != null) {
                        	data.additionalInfo.add("pushHandle", response.push.get("pushHandle"));
                        }
						if(response.additionalInfo != null && response.additionalInfo.get("device") != null
								&& response.additionalInfo.get("device").getAsJsonObject().get("") != null) {
							data.additionalInfo.add("secondDevice", response.additionalInfo.get("device").getAsJsonObject().get(""));
						}
                        OperationResultListener.getInstance(sdk.mContext).onComplete(listenerType, data, extras);
                    } catch(AppSDKException e) {
                        JsonObject addData = e.getAdditionalData();
                        if(addData == null) {
                            addData = new JsonObject();
                        }
                        addData.addProperty("operationType", operation.name());
                        e.setAdditionalData(addData);
                        OperationResultListener.getInstance(sdk.mContext).onFailure(listenerType, e, extras);
                        if(e.getMessage() != null) {
                            Logger.e("QRCodeSession", e.getMessage(), e);
                        }
                        error = e;
                    }
                } catch (Throwable t) {
                    timer.cancel();
                    semaphore.release();
                    throw t;
                }
                timer.cancel();
                semaphore.release();
            }
        }, 0, 2000);

        try {
            if (!semaphore.tryAcquire(150, TimeUnit.SECONDS)) {
                timer.cancel();
                Logger.e("QRCodeSession","QR Code scanning timed out.");
                throw new AppSDKException(ResultType.CANCELED);
            }
        } catch (InterruptedException e) {
            Logger.e("QRCodeSession", "Failed to try acquire a semaphore ", e);
        }
        if (error != null) {
            throw error;
        }
    }

}
