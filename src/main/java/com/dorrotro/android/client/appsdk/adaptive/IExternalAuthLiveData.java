package com.dorrotro.android.client.appsdk.adaptive;

/**
 * Receives the request of an external (password-based) method for the user's credential.
 */
public interface IExternalAuthLiveData {

    /**
     * @param userName         the user the credential is asked for
     * @param verificationData the verification data the server already holds, or null
     */
    void onGetCredential(String userName, String verificationData);
}
