/*
 * Marker interface that extends Flow without adding any methods.
 */
package app.dashboard.flow;

public interface ReadonlyFlow extends Flow {
}
