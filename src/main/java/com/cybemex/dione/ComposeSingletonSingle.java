/*
 * Wraps the Wi-Fi network GIF content in a single composable lambda at class load, shared by every
 * caller.
 */
package com.cybemex.dione;

import lambdas.ActionLambda;
import lambdas.ComposableLambda;

public abstract class ComposeSingletonSingle {
    public static final ActionLambda singleton;

    static {
        WifiNetworkGifContent wifiNetworkGifContent = WifiNetworkGifContent.INSTANCE;
        Object singletonImpl = new ComposableLambda(wifiNetworkGifContent, false, 469771128);
        singleton = (ActionLambda) singletonImpl;
    }

}
