/*
 * Wraps three content singletons in composable lambdas when the class is first loaded, so each
 * field holds one shared wrapper.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeLambdas {
    public static final ActionLambda lambdaOne;
    public static final ActionLambda lambdaThree;
    public static final ActionLambda lambdaTwo;

    static {
        // Fields are assigned in the order written. A field read inside this block before its own
        // line runs is still null.
        PairingDeniedImage pairingDeniedImage = PairingDeniedImage.INSTANCE;
        Object lambdaOneImpl = new ComposableLambda(pairingDeniedImage, false, -991920886);
        lambdaOne = (ActionLambda) lambdaOneImpl;

        UnpairedSetupText unpairedSetupText = UnpairedSetupText.INSTANCE;
        Object lambdaTwoImpl = new ComposableLambda(unpairedSetupText, false, -1357490614);
        lambdaTwo = (ActionLambda) lambdaTwoImpl;

        ContinueBluetoothTextLambda continueBluetoothTextLambda = ContinueBluetoothTextLambda.INSTANCE;
        Object lambdaThreeImpl = new ComposableLambda(continueBluetoothTextLambda, false, 868183606);
        lambdaThree = (ActionLambda) lambdaThreeImpl;
    }
}
