/*
 * Collects screen states from a flow and publishes each one to the setup view model's scan results
 * holder, in the order they arrive.
 */
package com.cybemex.dione;

import com.cybemex.dione.blegatt.data.model.GetBleInfoDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BleInfoStateForwarder implements FlowCollector {

    public final SetupViewModel viewModel;

    public BleInfoStateForwarder(SetupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ScreenState screenState = (ScreenState) obj;
        // Every state is published, whether or not it is a success. The cast above throws
        // ClassCastException if the flow emits anything other than a ScreenState.
        viewModel.getScanResults().setValue(screenState);
        boolean isSuccess = screenState instanceof SuccessResult;
        Unit unit = Unit.INSTANCE;
        if (isSuccess) {
            SuccessResult successResult = (SuccessResult) screenState;
            ((GetBleInfoDto) successResult.response).getClass();
            ((GetBleInfoDto) successResult.response).getClass();
        }
        // Returning Unit lets the suspending emit complete without suspending.
        return unit;
    }
}
