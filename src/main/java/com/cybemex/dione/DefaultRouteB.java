/*
 * Another final ScreenBase subclass whose single shared instance is INSTANCE.
 */
package com.cybemex.dione;

public final class DefaultRouteB extends ScreenBase {
    public static final DefaultRouteB INSTANCE = new DefaultRouteB();
}
