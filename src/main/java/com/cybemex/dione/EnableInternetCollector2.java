/*
 * Collects EnableInternetResponse values from a flow and hands each one's status to
 * SpeedTestViewModel.handleStatusUpdate, keeping the coroutine suspension contract.
 */
package com.cybemex.dione;

import com.cybemex.dione.newInstall.data.EnableInternetData;
import com.cybemex.dione.newInstall.data.EnableInternetResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class EnableInternetCollector2 implements FlowCollector {
    public final SpeedTestViewModel viewModel;

    public EnableInternetCollector2(final SpeedTestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type throws ClassCastException.
        final EnableInternetResponse enableInternetResponse = (EnableInternetResponse) value;
        final SpeedTestViewModel viewModel = this.viewModel;
        final EnableInternetData enableInternetData = enableInternetResponse.getEnableInternetData();
        // A response without EnableInternetData passes a null status instead of throwing.
        final Object handleStatusUpdate = SpeedTestViewModel.handleStatusUpdate(viewModel, enableInternetData != null ? enableInternetData.getStatus() : null, continuation);
        final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // If the update suspended, the COROUTINE_SUSPENDED marker is passed back so the flow
        // suspends as well; any other result is replaced by Unit.
        if (handleStatusUpdate != suspended) {
            return Unit.INSTANCE;
        }
        return handleStatusUpdate;
    }
}
