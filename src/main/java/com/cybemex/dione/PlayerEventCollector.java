/*
 * Handles each ScreenState a flow emits. A ContentState starts speed-test polling, an ErrorState
 * navigates to the run-test-again route with NoOpScopeLambda.INSTANCE, and any other state is
 * ignored. The method returns Unit without suspending, and a value that is not a ScreenState fails
 * the cast.
 */
package com.cybemex.dione;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PlayerEventCollector implements FlowCollector {
    public final SpeedTestViewModel playbackController;

    public PlayerEventCollector(SpeedTestViewModel playbackController) {
        this.playbackController = playbackController;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ScreenState state = (ScreenState) value;
        if (state instanceof ContentState) {
            playbackController.startSpeedTestPolling();
        } else if (state instanceof ErrorState) {
            playbackController.navigate(NavRoutes.INSTANCE.getSpeedTestRunTestAgain(), NoOpScopeLambda.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
