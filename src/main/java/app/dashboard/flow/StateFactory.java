package app.dashboard.flow;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

/**
 * Builds the flows that the read-only flow views hand out, on top of the coroutines library's
 * channel flows.
 */
public final class StateFactory {

    private StateFactory() {
    }

    /**
     * The flow that collects {@code flow} in {@code context} through a channel of
     * {@code capacity} that handles overflow by {@code onBufferOverflow}.
     */
    public static Flow fuse(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return fromKotlinFlow(new ChannelFlowOperatorImpl<Object>(toKotlinFlow(flow), context, capacity, onBufferOverflow));
    }

    /** {@code flow} as a coroutines-library flow: collecting one collects the other. */
    public static kotlinx.coroutines.flow.Flow<Object> toKotlinFlow(Flow flow) {
        return (collector, continuation) -> flow.collect(collector::emit, continuation);
    }

    /** A coroutines-library flow as a flow of this package. */
    public static Flow fromKotlinFlow(kotlinx.coroutines.flow.Flow<Object> flow) {
        return (collector, continuation) -> flow.collect(collector::emit, continuation);
    }
}
