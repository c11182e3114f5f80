/*
 * Holds the shared default DropPolicy and SuspendPolicy, each set to its DEFAULT constant.
 */
package app.dashboard.flow;

public abstract class FlowDefaults {
    public static final DropPolicy dropPolicy = DropPolicy.DEFAULT;
    public static final SuspendPolicy suspendPolicy = SuspendPolicy.DEFAULT;
}
