/*
 * Shared default UI settings: 1023 sets all ten low bits, so every setting is enabled.
 */
package app.map;

public abstract class DefaultMapUiSettings {
    public static final MapUiSettings defaultSettings = new MapUiSettings(1023);
}
