/*
 * Runs FIDO out-of-band authentication shown as a QR code. getInitDataUI sends mode request data
 * built from the qrType and qrWebUrl params. Each update maps the server state to live data
 * callbacks and an operation state. getUpdateData polls: after the first call it waits up to two
 * seconds for a semaphore permit that finish releases, then hands off to MethodUI.getUpdateData.
 * Once completed is set, getUpdateDataUI reports a cancel. The QR image is decoded from Base64
 * once, scaled to 600 by 600, and kept in oobInformation for later updates. Failures notify the
 * live data and then throw AppSDKException.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class FidoOOBAuthMethodUI extends MethodUI {

    public final static String FIDO_OOB_METHOD_TYPE = "FIDO OOB Auth";

    public final Context context;
    public final HashMap params;
    public final String TAG = "FidoOOBAuthMethodUI";
    public IOobLiveData liveData;
    public OobInformation oobInformation;
    public boolean completed = false; //set once finish() was called
    public final Semaphore finishSignal = new Semaphore(0); //released by finish()
    /**
     * Limits onOobReceived to the first PENDING update.
     */
    public boolean oobReceivedSent = false;
    /**
     * True until the first getUpdateData, so that call skips the wait.
     */
    public boolean firstUpdate = true;

    public FidoOOBAuthMethodUI(Context context, HashMap<String, String> params) {
        this.context = context;
        this.params = params;
    }

    public void setLiveData(IOobLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void finish(AdaptiveMethod updatedMethod) {
        // Only releases a permit, and completed is set later by the waiting getUpdateData. Permits
        // accumulate, so a finish that comes before the wait is still seen.
        finishSignal.release();
    }

    @Override
    public void getInitDataUI(List<AdaptiveMethod> selectedMethods) {
        String qrType = null;
        String qrUrl = null;
        // qrType and qrUrl stay null when params is null or lacks the key.
        if(params != null) {
            if(params.containsKey("qrType"))
                qrType = (String) params.get("qrType");
            if(params.containsKey("qrWebUrl"))
                qrUrl = (String) params.get("qrWebUrl");
        }

        AdaptiveMethod selectedMethod = selectedMethods.get(0);
        OobModeRequestData oobData = new OobModeRequestData(true,true,false,qrUrl,qrType);
        // The mode request replaces the method data before OP_INIT is reported.
        selectedMethod.data = oobData.toJSON();
        onUICompleted(selectedMethod, OperationState.OP_INIT);
    }

    @Override
    public OperationState getUpdateData(AdaptiveMethod selectedMethod) {
        //the first update does not wait for finish()
        if(!firstUpdate && !completed && !selectedMethod.state.equals("SUCCEEDED")) {
            try {
                // Example: no finish within 2000 ms leaves completed false and polling continues.
                // A released permit sets completed to true. A SUCCEEDED state skips the wait.
                completed = finishSignal.tryAcquire(2000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Logger.e(TAG, "FidoOOBAuthMethodUI is interrupted by the system", e);
                // An interrupt is treated like finish, so the next UI update cancels.
                completed = true;
            }
        }

        firstUpdate = false;
        return super.getUpdateData(selectedMethod);
    }

    @Override
    public void getUpdateDataUI(AdaptiveMethod updatedMethod) {
        OobModeResultData oobResult;

        // Checked before the state, so a finish takes priority over any state, SUCCEEDED included.
        if(completed) {
            //the user called finish
            liveData.onOperationCompleted(ResultType.CANCELED, null);
            onUICompleted(updatedMethod, OperationState.OP_CANCEL);
            return;
        }

        switch (updatedMethod.state) {
            case "PENDING":
                if (!oobReceivedSent) {
                    // OOB Received
                    oobReceivedSent = true;
                    // Passes the device object under additionalInfo as a JSON string.
                    liveData.onOobReceived(updatedMethod.data.getAsJsonObject("additionalInfo").getAsJsonObject("device").toString());
                }
                onUICompleted(updatedMethod, OperationState.OP_UPDATE);
                break;

            case "SUCCEEDED":
                // Closes any dialog before reporting success with no message.
                liveData.onFinish();
                liveData.onOperationCompleted(ResultType.SUCCESS, null);
                onUICompleted(updatedMethod, OperationState.OP_SUCCESS);
                break;

            case "AWAITING_USER_ACTION":
                // build the QR code information once
                if (oobInformation == null) {

                    oobResult = new Gson().fromJson(new Gson().toJsonTree(updatedMethod.data).getAsJsonObject(), OobModeResultData.class);

                    // The image, the raw data and the objects holding them are all required.
                    // Otherwise INVALID_QR is thrown without a live data message.
                    if(oobResult != null && oobResult.modeResult != null &&
                            oobResult.modeResult.qrCode != null &&
                            oobResult.modeResult.qrCode.qrImage != null &&
                            oobResult.modeResult.rawData != null) {

                        // Flag 0 is Base64.DEFAULT.
                        byte[] imageRaw = Base64.decode(oobResult.modeResult.qrCode.qrImage, 0);

                        if(imageRaw == null) {
                            liveData.onOperationCompleted(ResultType.INVALID_QR,
                                    UiConfig.getText(context,
                                                     UIConfigTags.GLOBAL_LEVEL,
                                                     "error_default",
                                                     R.string.nnl_result_default));
                            throw new AppSDKException(ResultType.INVALID_QR);
                        }

                        // decodeByteArray returns null for bytes that are not a decodable image,
                        // which leads to the INVALID_QR branch below.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageRaw, 0, imageRaw.length);

                        if(bitmap != null) {
                            // Scaled to a fixed 600 by 600 without filtering.
                            Bitmap imageToDisplay = Bitmap.createScaledBitmap(bitmap, 600, 600, false);
                            oobInformation = new OobInformation(imageToDisplay, false, updatedMethod.lifetimeMillis, oobResult.modeResult.rawData);
                        } else {
                            liveData.onOperationCompleted(ResultType.INVALID_QR,
                                    UiConfig.getText(context,
                                                     UIConfigTags.GLOBAL_LEVEL,
                                                     "error_default",
                                                     com.dorrotro.android.client.appsdk.R.string.nnl_result_default));
                            throw new AppSDKException(ResultType.INVALID_QR, "Failed to create bitmap");
                        }
                    } else {
                        throw new AppSDKException(ResultType.INVALID_QR);
                    }
                }
                // Called on every such update. DefaultOobLiveData ignores the repeats while its
                // dialog is referenced.
                liveData.onOperationStarted(oobInformation, OperationType.AUTHENTICATION);
                onUICompleted(updatedMethod, OperationState.OP_UPDATE);
                break;
            case "CANCELLED":
                liveData.onFinish();
                liveData.onOperationCompleted(ResultType.CANCELED, null);
                onUICompleted(updatedMethod, OperationState.OP_CANCEL);
                break;
            case "FAILED":
                // The method's error code is mapped to an AdaptiveStatus and then to a ResultType.
                // Its localized message is reported before the throw.
                ResultType resultType = AdaptiveErrorInfoHelper.adaptiveStatus2ResultType(AdaptiveStatus.fromErrorCode(updatedMethod.errorCode));
                liveData.onOperationCompleted(resultType, resultType.getMessage(context));
                throw new AppSDKException(resultType);
            default:
                // Other states are treated as still in progress.
                onUICompleted(updatedMethod, OperationState.OP_UPDATE);
        }
    }
}
