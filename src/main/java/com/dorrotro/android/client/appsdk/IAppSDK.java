package com.dorrotro.android.client.appsdk;

import android.app.Activity;
import android.content.Context;

import com.dorrotro.android.client.utils.ActivityProxy;

/**
 * {@link IAppSDK} interface provides a unified abstraction to perform FIDO2 or UAF operations.
 *
 * <p>
 * {@link IAppSDK} exposes APIs to perform {@link #checkAuthPossible(ActivityProxy, String)} to verify if a user has any
 * registered authenticators that can perform authentication operations.
 * <p>
 * {@link IAppSDK} exposes APIs to {@link #init(Context)} the client.
 */
public interface IAppSDK {

    /**
     * Defines where the client is located.
     *
     */
    enum ClientLocation {
        /**
         * Enum constants are compared by identity. Ordinals follow declaration order, so inserting
         * a constant before LOCAL_CLIENT changes its ordinal for any code that stores or compares
         * ordinals.
         */
        REMOTE_CLIENT,
        LOCAL_CLIENT
    }

    /**
     * Initializes the client with the given application context.
     * This method must be invoked before any operation is performed.
     * @param context Application context
     * @return {@link ResultType} Result
     */
    ResultType init(Context context);

    /**
     * Checks if any authenticator supported by the client can be used for the operation.
     * @param username a unique Identifier of the user.
     * @param activityProxy the context of the calling activity.
     * @return {@link ResultType} Result
     */
    ResultType checkAuthPossible(ActivityProxy activityProxy, String username);

    /**
     * Checks if any authenticator supported by the client can be used for the operation.
     * @param username a unique Identifier of the user.
     * @param activityProxy the context of the calling activity.
     * @return {@link ResultType} Result
     */
    ResultType checkAuthPossible(ActivityProxy activityProxy, String username, String userDisplayName);

    /**
     * Executes authentication/registration.
     * <p>
     * If {@link FidoIn#deferredCommit} is true, the client will return to the application with its response data
     * as soon the signature has been created.
     * <p>
     * @param fidoIn The FidoIn containing parameters for the operation.
     * @return FidoOut.
     */
    FidoOut process(FidoIn fidoIn);

    /**
     * Cancels any action in progress.
     */
    void cancel();

    /**
     * Returns the protocol type - UAF or FIDO2 on which the client operates.
     * @return ProtocolType
     */
    ProtocolType getProtocolType();

    /**
     * Checks if device has built-in platform authenticator.
     *
     * @return true or false.
     */
    boolean hasPlatformAuthenticator(ActivityProxy activityProxy);

    /**
     * Open "App Info" screen.
     * Use this method to open "App Info" screen of the Android platform.
     *
     * @param activityProxy Activity proxy used to initialize UMS and for future use with UI.
     * @param signatureHeader Key to read from SharedPreferences.getString().
     * @param educateMessage Optional message to display in "Educate" section.
     * @param keysList optional parameter with a list of keys that should be extracted.
     */
    void autoSetSignature(ActivityProxy activityProxy, String signatureHeader, String educateMessage, String[] keysList)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * Open "App Info".
     * Use this method to open "App Info" screen of the Android platform.
     *
     * @param callerActivity Activity used to initialize UMS and for future use with UI.
     * @param signatureHeader Key to read from SharedPreferences.getString.
     */
    @Deprecated
    void autoSetSignature(Activity callerActivity, String signatureHeader, String educateMessage, String[] keysList)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * Open "App Info".
     * Use this method to open "App Info" screen of the Android platform.
     *
     * @param activityProxy Activity proxy used to initialize UMS and for future use with UI.
     * @param signatureHeader Key to read from SharedPreferences.getString.
     */
    void autoSetSignature(ActivityProxy activityProxy, String signatureHeader, String educateMessage)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * Open "App Info".
     * Use this method to open "App Info" screen of the Android platform.
     *
     * @param callerActivity Activity used to initialize UMS and for future use with UI.
     * @param signatureHeader Key to read from SharedPreferences.getString.
     */
    @Deprecated
    void autoSetSignature(Activity callerActivity, String signatureHeader, String educateMessage)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * Open "App Info".
     * Use this method to open "App Info" screen of the Android platform.
     *
     * @param activityProxy Activity proxy used to initialize UMS and for future use with UI.
     * @param signatureHeader Key to read from SharedPreferences.getString.
     */
    void autoSetSignature(ActivityProxy activityProxy, String signatureHeader) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * Open "App Info".
     * Use this method to open "App Info" screen of the Android platform.
     *
     * @param callerActivity Activity used to initialize UMS and for future use with UI.
     * @param signatureHeader Key to read from SharedPreferences.getString.
     */
    @Deprecated
    void autoSetSignature(Activity callerActivity, String signatureHeader) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    /**
     * Activity based variant of {@link #checkAuthPossible(ActivityProxy, String)}.
     */
    @Deprecated
    ResultType checkAuthPossible(Activity activityProxy, String username);

    /**
     * Activity based variant of {@link #checkAuthPossible(ActivityProxy, String, String)}.
     */
    @Deprecated
    ResultType checkAuthPossible(Activity callerActivity, String username, String userDisplayName);

    /**
     * Activity based variant of {@link #hasPlatformAuthenticator(ActivityProxy)}.
     */
    @Deprecated
    boolean hasPlatformAuthenticator(Activity callerActivity);


    /**
     * Being nested in an interface, this class is implicitly public and static, so it can be
     * created without an IAppSDK instance. It extends RuntimeException, so none of the methods
     * above need to declare it, and callers are not forced to catch it. It has only the default
     * constructor, so it carries no message and no cause; its type alone identifies the condition.
     */
    class InitNotCalledException extends RuntimeException{}
}
