/*
 * A single class covers both start policies, selected by mode. start and toString both switch on
 * mode: 0 means eager and any other value means lazy.
 */
package app.dashboard.flow;

import kotlinx.coroutines.flow.SharingCommand;

import app.work.SuspendFunctionWrapper;

public final class SharingStartedImpl implements SharingStartedPolicy {
    public final int mode;

    public SharingStartedImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public Flow start(ReadonlyStateFlow readonlyStateFlow) {
        switch (this.mode) {
            case 0:
                // Eager mode ignores the given state flow and builds its flow from
                // SharingCommand.START alone. Lazy mode passes the state flow to
                // LazyStartFunction.
                return new SuspendFunctionWrapper(2, SharingCommand.START);
            default:
                return new SuspendFunctionWrapper(new LazyStartFunction(readonlyStateFlow, null));
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }
}
