/*
 * A flow that never calls its collector: collect returns Unit at once. One shared INSTANCE is
 * provided.
 */
package app.dashboard.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyFlowCollector implements Flow {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
