package app.registration;

import com.dorrotro.android.client.appsdk_plus.AppSDKPlus;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.SessionData;

import java.util.HashMap;

/**
 * Holds the states of the {@link TokenDeregistrationFragment}.
 */
public final class AppState
{
    /** Instance of SDK. */
    public static AppSDKPlus sdk;
    /** Session data object required to complete operations with SDK. */
    public static SessionData sessionData;
    /** Configuration settings for SDK. */
    public static AppSdkPlusConfig config;
    /** A HashMap object that is used to help perform the operations. */
    public static HashMap extras;
}
