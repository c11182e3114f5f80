/*
 * Shows a SharedFlowImpl only through the read-only flow type. collect goes straight to the
 * wrapped flow, so collectors see exactly its emissions.
 */
package app.dashboard.flow;

import app.dashboard.flow.internal.BufferableFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ReadonlySharedFlow implements ReadonlyFlow, Flow, BufferableFlow {
    public final ReadonlyFlow upstream;

    public ReadonlySharedFlow(SharedFlowImpl sharedFlowImpl) {
        this.upstream = sharedFlowImpl;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.upstream.collect(flowCollector, continuation);
    }

    @Override
    public Flow buffer(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Buffering never changes the wrapped flow. StateFactory.fuse receives this wrapper
        // together with the requested context, capacity and overflow policy.
        return StateFactory.fuse(this, context, capacity, onBufferOverflow);
    }
}
