/*
 * Declares the single collect operation, which takes a FlowCollector and a Continuation.
 */
package app.dashboard.flow;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector flowCollector, Continuation continuation);
}
