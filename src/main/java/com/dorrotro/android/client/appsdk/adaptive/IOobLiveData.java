package com.dorrotro.android.client.appsdk.adaptive;

import com.dorrotro.android.client.appsdk.ResultType;

/**
 * The user side of an out-of-band method: told by {@link FidoOOBAuthMethodUI} when the QR code
 * is to be shown, when the other device answered, and how the operation ended.
 */
public interface IOobLiveData {

    void onOperationStarted(OobInformation oobInformation, IMethodUI.OperationType operationType);

    void onOobReceived(String deviceInfo);

    void onFinish();

    void onOperationCompleted(ResultType resultType, String resultMessage);
}
