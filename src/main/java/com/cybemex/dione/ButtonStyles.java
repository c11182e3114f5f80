/*
 * Holds two composable lambdas built once at class load by s1.q_2, each from a content singleton,
 * false and a different int; neither field depends on the other.
 */
package com.cybemex.dione;

public abstract class ButtonStyles {
    public static final androidx.compose.runtime.internal.ComposableLambda outlinedButtonStyle;

    public static final androidx.compose.runtime.internal.ComposableLambda filledButtonStyle;

    static {
        final SignalBarImage filledButtonContent = SignalBarImage.INSTANCE;
        filledButtonStyle = new s1.q_2(filledButtonContent, false, -1812983438);
        final TitleLookupSlotContent outlinedButtonContent = TitleLookupSlotContent.INSTANCE;
        outlinedButtonStyle = new s1.q_2(outlinedButtonContent, false, -422204002);
    }
}
