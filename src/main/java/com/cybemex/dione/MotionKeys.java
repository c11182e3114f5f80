/*
 * Holds three composable lambdas, each built once at class load by s1.q_2 from a content
 * singleton, false and its own int.
 */
package com.cybemex.dione;

public abstract class MotionKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda popupKey;

    public static final androidx.compose.runtime.internal.ComposableLambda dialogKey;

    public static final androidx.compose.runtime.internal.ComposableLambda sheetKey;

    static {
        // The keys are assigned dialog, sheet, popup, not in declaration order; no key reads
        // another, so the order has no effect.
        final CompassEntryImage dialogContent = CompassEntryImage.INSTANCE;
        dialogKey = new s1.q_2(dialogContent, false, 1387688280);
        final FloorHintTextContent sheetContent = FloorHintTextContent.INSTANCE;
        sheetKey = new s1.q_2(sheetContent, false, -1105421672);
        final FiveGHintText popupContent = FiveGHintText.INSTANCE;
        popupKey = new s1.q_2(popupContent, false, -1516499580);
    }

}
