package app.di.hilt;

/**
 * Entry point on an activity's component from which its fragments build their component.
 */
public interface LockSharedState {
}
