/*
 * Lookup tables from enum ordinals to case numbers, for switches over AutoStart and
 * AdaptiveStatus. Each slot is filled in its own try, so a constant absent at run time leaves its
 * slot at 0 instead of failing class initialization. Constants that are not listed also map to 0.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;

public abstract class AuthSwitchMaps {
    /**
     * AUTO_CHECK, AUTO_FIDO, AUTO_ANY, AUTO_NONE and SIGN_IN get case numbers 1 to 5 in that
     * order.
     */
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart = new int[AuthenticationController$AutoStart.values().length];
    /**
     * Only SUCCESS and INCOMPLETE get numbers, 1 and 2; every other status maps to 0.
     */
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveStatus;

    static {
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.AUTO_CHECK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.AUTO_FIDO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.AUTO_ANY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.AUTO_NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.SIGN_IN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Sized from the loaded enum, so every ordinal has a slot.
        $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveStatus = new int[AdaptiveStatus.values().length];
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveStatus[AdaptiveStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveStatus[AdaptiveStatus.INCOMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
