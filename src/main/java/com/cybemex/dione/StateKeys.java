/*
 * Holds three composable lambdas, each created once at class load by s1.q_2 from a content
 * singleton, false and its own int.
 */
package com.cybemex.dione;

public abstract class StateKeys {

    public static final androidx.compose.runtime.internal.ComposableLambda resultKey;

    public static final androidx.compose.runtime.internal.ComposableLambda exitKey;

    public static final androidx.compose.runtime.internal.ComposableLambda enterKey;

    static {
        // The keys are assigned enter, exit, result, the reverse of declaration order; the fields
        // are independent, so this has no effect.
        final StatusLightImageContent enterContent = StatusLightImageContent.INSTANCE;
        enterKey = new s1.q_2(enterContent, false, 1039888866);
        final NoSignalFoundDialog exitContent = NoSignalFoundDialog.INSTANCE;
        exitKey = new s1.q_2(exitContent, false, -2091193566);
        MoveGatewayHintLambda resultContent = MoveGatewayHintLambda.INSTANCE;
        resultKey = new s1.q_2(resultContent, false, 598878478);
    }
}
