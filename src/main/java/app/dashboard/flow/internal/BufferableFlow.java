package app.dashboard.flow.internal;

import app.dashboard.flow.Flow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A flow that can take a buffer and a context of its own: buffer gives the flow that collects
 * this one through such a buffer, or this flow itself when the request changes nothing.
 */
public interface BufferableFlow extends Flow {
    Flow buffer(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
