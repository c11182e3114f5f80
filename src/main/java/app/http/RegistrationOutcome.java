package app.http;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResult;

public final class RegistrationOutcome {
    // Output: one, but not both, of:
    public AppSDKException exception;
    public AdaptiveResult adaptiveResult;
}
