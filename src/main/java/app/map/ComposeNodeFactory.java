/*
 * Provides one shared BleApi instance, reached through INSTANCE.
 */
package app.map;

public final class ComposeNodeFactory implements BleApi {
    public static final ComposeNodeFactory INSTANCE = new ComposeNodeFactory();
}
