/*
 * Declares emit, which takes one value and a Continuation and returns an Object.
 */
package app.dashboard.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object obj, Continuation continuation);
}
