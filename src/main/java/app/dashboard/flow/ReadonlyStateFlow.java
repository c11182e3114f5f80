/*
 * A read-only flow that also exposes its current value through getValue.
 */
package app.dashboard.flow;

public interface ReadonlyStateFlow extends ReadonlyFlow {
    Object getValue();
}
