/*
 * Copies each ScreenState a flow emits into the view model's screen-state holder with setValue, so
 * the newest emission replaces the previous one. The method returns Unit without suspending.
 */
package com.cybemex.dione;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SurveyCompletionCallback implements FlowCollector {
    public final SetupViewModel viewModel;

    public SurveyCompletionCallback(SetupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ScreenState state = (ScreenState) value;
        viewModel.getScreenState().setValue(state);
        return Unit.INSTANCE;
    }
}
