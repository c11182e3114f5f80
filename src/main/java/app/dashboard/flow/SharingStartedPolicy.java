/*
 * Declares start, which turns a ReadonlyStateFlow into a Flow.
 */
package app.dashboard.flow;

public interface SharingStartedPolicy {
    Flow start(ReadonlyStateFlow readonlyStateFlow);
}
