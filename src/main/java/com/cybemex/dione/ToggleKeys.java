/*
 * Holds two composable lambdas built once at class load by s1.q_2, each from a content singleton,
 * false and its own int; switchKey is assigned first.
 */
package com.cybemex.dione;

public abstract class ToggleKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda checkboxKey;

    public static final androidx.compose.runtime.internal.ComposableLambda switchKey;

    static {
        final ProblemHintLambda switchContent = ProblemHintLambda.INSTANCE;
        switchKey = new s1.q_2(switchContent, false, -1925305627);
        SupportTitleContent checkboxContent = SupportTitleContent.INSTANCE;
        checkboxKey = new s1.q_2(checkboxContent, false, -1019117959);
    }
}
