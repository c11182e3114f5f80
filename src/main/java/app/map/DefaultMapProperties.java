/*
 * Holds one shared MapProperties instance built with its no-argument constructor.
 */
package app.map;

public abstract class DefaultMapProperties {
    public static final com.google.maps.android.compose.MapProperties defaultProperties = new com.google.maps.android.compose.MapProperties();
}
