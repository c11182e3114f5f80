/*
 * Final ScreenBase subclass exposing one shared instance through INSTANCE.
 */
package com.cybemex.dione;

public final class DefaultRouteA extends ScreenBase {
    public static final DefaultRouteA INSTANCE = new DefaultRouteA();
}
