/*
 * Holds three composable lambdas, each built once at class load by s1.q_2 from a content
 * singleton, false and its own int.
 */
package com.cybemex.dione;

public abstract class ButtonKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryButtonKey;

    public static final androidx.compose.runtime.internal.ComposableLambda tertiaryButtonKey;

    public static final androidx.compose.runtime.internal.ComposableLambda secondaryButtonKey;

    static {
        final RedLightImageContent primaryButtonContent = RedLightImageContent.INSTANCE;
        // The fields are independent, so assigning them in a different order from their
        // declarations has no effect.
        primaryButtonKey = new s1.q_2(primaryButtonContent, false, -1768381033);

        final NoSignalMessageContent secondaryButtonContent = NoSignalMessageContent.INSTANCE;
        secondaryButtonKey = new s1.q_2(secondaryButtonContent, false, -808602537);
        final MoveGatewayTextContent tertiaryButtonContent = MoveGatewayTextContent.INSTANCE;
        tertiaryButtonKey = new s1.q_2(tertiaryButtonContent, false, -434823701);

    }
}
