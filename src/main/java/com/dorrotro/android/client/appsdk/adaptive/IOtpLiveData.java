package com.dorrotro.android.client.appsdk.adaptive;

/**
 * The user side of a one-time-password method: asked by {@link OtpMethodUI} for the identifier
 * (e-mail address or phone number) to send the code to, to confirm it, and for the code, and told
 * how the method ended.
 */
public interface IOtpLiveData {

    /** Where the one-time password is sent. */
    enum OtpMethodType {
        EMAIL,
        SMS,
        SMS_EMAIL
    }

    void onGetIdentifier(IMethodUI.OperationType operationType, OtpMethodType methodType, OtpMethodUI.OtpStatus status);

    void onConfirmIdentifier(OtpMethodType methodType, String identifier);

    void onGetCode(OtpMethodUI.OtpStatus status);

    void onFinish(OtpMethodUI.OtpStatus status);
}
