/*
 * Holds two ComposableLambda constants built at class load. The first calls
 * LocationPermissionTextKt.getLocationPermissionText() once at that moment, and the second uses
 * PreselectedHintTextLambda.INSTANCE.
 */
package com.cybemex.dione;

import androidx.compose.runtime.internal.ComposableLambda;
import s1.q_2;

public abstract class ComposableSlotCache {
    public static final ComposableLambda composableLambdaFirst = new q_2(LocationPermissionTextKt.getLocationPermissionText(), false, 454826792);
    public static final ComposableLambda composableLambdaSecond = new q_2(PreselectedHintTextLambda.INSTANCE, false, 811656035);

    /**
     * Only the second constant has a getter, and it returns the shared instance.
     */
    public static ComposableLambda getComposableLambdaSecond() {
        return composableLambdaSecond;
    }
}
