/*
 * Holds three composable lambdas created once at class load, each by s1.q_2 from a content
 * singleton, false and its own int.
 */
package com.cybemex.dione;

public abstract class DigestState {
    public static final androidx.compose.runtime.internal.ComposableLambda connectionKeyA;

    public static final androidx.compose.runtime.internal.ComposableLambda connectionKeyB;

    public static final androidx.compose.runtime.internal.ComposableLambda connectionKeyC;

    static {
        // The A, B and C keys are assigned in declaration order, though no key reads another, so
        // the order carries no dependency.
        final StatusLightImageLambda connectionContentA = StatusLightImageLambda.INSTANCE;
        connectionKeyA = new s1.q_2(connectionContentA, false, 1689004535);
        final NoSignalBodyText connectionContentB = NoSignalBodyText.INSTANCE;
        connectionKeyB = new s1.q_2(connectionContentB, false, -959735625);
        final GatewayHintLambda connectionContentC = GatewayHintLambda.INSTANCE;
        connectionKeyC = new s1.q_2(connectionContentC, false, -478438325);
    }
}
