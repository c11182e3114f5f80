/*
 * Maps AutoStart ordinals to case 1 for AUTO_CHECK and case 2 for AUTO_ANY, leaving every other
 * mode at 0. Each assignment sits in its own try, so a missing constant does not stop class
 * initialization.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;

public abstract class AutoStartSwitchMap {
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart = new int[AuthenticationController$AutoStart.values().length];

    static {
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.AUTO_CHECK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[AuthenticationController$AutoStart.AUTO_ANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
