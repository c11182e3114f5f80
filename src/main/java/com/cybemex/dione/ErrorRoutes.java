/*
 * Exposes the NavGraphBuilder singleton as errorRoute, set when the class loads.
 */
package com.cybemex.dione;

public abstract class ErrorRoutes {

    public static final NavGraphBuilder errorRoute = NavGraphBuilder.INSTANCE;
}
