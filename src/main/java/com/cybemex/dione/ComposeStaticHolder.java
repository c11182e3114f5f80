/*
 * Re-exposes the compass tabs lambda singleton as a static field, set once at class load.
 */
package com.cybemex.dione;

public abstract class ComposeStaticHolder {

    public static final CompassTabsLambda instance;

    static {
        instance = CompassTabsLambda.INSTANCE;
    }
}
