/*
 * Joins a state flow with a mutable shared flow and adds a setter for the current value.
 */
package app.dashboard.flow;

public interface MutableValueFlow extends ReadonlyStateFlow, MutableSharedFlow {
    @Override
    Object getValue();

    void setValue(Object value);
}
