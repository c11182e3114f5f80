/*
 * Wraps a ReadonlyStateFlow so that only its read side is visible. collect and getValue both go to
 * the delegate, and buffer returns either the wrapper itself or the result of StateFactory.fuse.
 */
package app.dashboard.flow;

import app.dashboard.flow.internal.BufferableFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ReadonlyStateFlowWrapper implements ReadonlyStateFlow, Flow, BufferableFlow {
    public final ReadonlyStateFlow delegate;

    public ReadonlyStateFlowWrapper(ReadonlyStateFlow readonlyStateFlow) {
        this.delegate = readonlyStateFlow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.delegate.collect(flowCollector, continuation);
    }

    @Override
    public Flow buffer(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // A state flow already behaves like a conflated buffer, so such requests need no new flow.
        if (((capacity < 0 || capacity >= 2) && capacity != -2) || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            return StateFactory.fuse(this, context, capacity, onBufferOverflow);
        }
        return this;
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }
}
