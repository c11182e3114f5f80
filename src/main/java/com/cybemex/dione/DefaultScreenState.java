/*
 * Provides one shared instance of a ScreenState subclass that adds no members.
 */
package com.cybemex.dione;

public final class DefaultScreenState extends ScreenState {
    public static final DefaultScreenState INSTANCE = new DefaultScreenState();
}
