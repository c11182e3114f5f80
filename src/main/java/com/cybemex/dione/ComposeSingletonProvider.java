/*
 * Wraps the placeholder content in one composable lambda at class load. The getter then hands out
 * that same wrapper.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonProvider {

    public static final ActionLambda singleton;

    static {
        PlaceholderContent placeholderContent = PlaceholderContent.INSTANCE;
        Object singletonImpl = new ComposableLambda(placeholderContent, false, -553457019);
        singleton = (ActionLambda) singletonImpl;
    }

    /**
     * Returns the field itself, so every call yields the identical wrapper.
     */
    public static ActionLambda getSingleton() {
        return singleton;
    }
}
