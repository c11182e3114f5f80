/*
 * Holds two lookup tables indexed by enum ordinal. The QuickType table maps QUICK_FIDO_ONLY,
 * QUICK_FIDO_OR_EXTERNAL and QUICK_EXTERNAL_AND_FIDO to 1, 2 and 3. The AutoStart table maps
 * SIGN_IN and AUTO_FIDO to 1 and 2. Every other constant stays 0, the int array default.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;

// Switch case numbers for QuickType and AutoStart constants.
public abstract class QuickSwitchMap {
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveMethod$QuickType = new int[AdaptiveMethod.QuickType.values().length];
    /**
     * Declared without an initializer and assigned exactly once in the static block.
     */
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart;

    static {
        // Each entry is set in its own try, so a NoSuchFieldError for one constant leaves that
        // entry 0 while the rest are still filled.
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveMethod$QuickType[AdaptiveMethod.QuickType.QUICK_FIDO_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveMethod$QuickType[AdaptiveMethod.QuickType.QUICK_FIDO_OR_EXTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveMethod$QuickType[AdaptiveMethod.QuickType.QUICK_EXTERNAL_AND_FIDO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart = new int[AuthenticationController$AutoStart.values().length];
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.SIGN_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.AUTO_FIDO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
