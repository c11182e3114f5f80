/*
 * Lookup table indexed by AdaptiveStatus ordinal: SUCCESS maps to 1 and INCOMPLETE to 2, while
 * every other constant keeps the int default 0.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;

// Switch case numbers for AdaptiveStatus constants.
public abstract class AdaptiveStatusMap {
    /**
     * Sized from values().length, so every constant's ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveStatus = new int[AdaptiveStatus.values().length];

    static {
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveStatus[AdaptiveStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorrotro$android$client$appsdk$adaptive$AdaptiveStatus[AdaptiveStatus.INCOMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
