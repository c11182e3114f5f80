package screens;

import app.di.hilt.LockSharedState;

/**
 * Entry point of an activity's component from which its fragments' components are built.
 */
public interface ScreenInjector extends LockSharedState {
}
