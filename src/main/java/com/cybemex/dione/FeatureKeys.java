package com.cybemex.dione;

/**
 * One key, built once when the class loads, from GatewayLinkContent.INSTANCE.
 */
public abstract class FeatureKeys {

    public static final androidx.compose.runtime.internal.ComposableLambda featureKey;

    static {
        final GatewayLinkContent featureContent = GatewayLinkContent.INSTANCE;
        featureKey = new s1.q_2(featureContent, false, -24577971);
    }
}
