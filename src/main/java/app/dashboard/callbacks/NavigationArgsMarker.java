/*
 * Declares no members; implementing it adds a type tag and no behavior.
 */
package app.dashboard.callbacks;

public interface NavigationArgsMarker {
}
