/*
 * A flow collector that sets the setup view model's screen state holder to each emitted value, in
 * emission order, and completes each emit without suspending. It implements the app's own
 * FlowCollector type.
 */
package com.cybemex.dione;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.dashboard.flow.FlowCollector;

public final class StateForwarder implements FlowCollector {
    public final SetupViewModel owner;

    public StateForwarder(SetupViewModel setupViewModel) {
        owner = setupViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        ScreenState screenState = (ScreenState) object;
        owner.getScreenState().setValue(screenState);
        return Unit.INSTANCE;
    }
}
