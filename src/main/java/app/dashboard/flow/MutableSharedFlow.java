/*
 * Joins a readable flow with a collector and adds emit, a boolean tryEmit, reset and a state-flow
 * view.
 */
package app.dashboard.flow;

import kotlin.coroutines.Continuation;

public interface MutableSharedFlow extends ReadonlyFlow, FlowCollector {
    ReadonlyStateFlow asStateFlow();

    @Override
    Object emit(Object value, Continuation continuation);

    void reset();

    boolean tryEmit(Object value);
}
