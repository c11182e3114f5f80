/*
 * Exposes the NavHostLambda singleton as defaultSpec, fixed when the class loads.
 */
package com.cybemex.dione;

public abstract class DefaultSpecs {
    public static final NavHostLambda defaultSpec = NavHostLambda.INSTANCE;
}
