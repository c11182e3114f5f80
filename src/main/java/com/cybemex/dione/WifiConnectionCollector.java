/*
 * Collects CheckingWifiConnectionResponse values and copies the status, network type, dBm and SNR
 * from each into a SpeedTestViewModel. It then hands the status and the network type it just
 * stored to handleSpeedTestResult, passing a suspension back to the flow.
 */
package com.cybemex.dione;

import com.cybemex.dione.newInstall.data.CheckingWifiConnectionData;
import com.cybemex.dione.newInstall.data.CheckingWifiConnectionResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class WifiConnectionCollector implements FlowCollector {
    public final SpeedTestViewModel viewModel;

    public WifiConnectionCollector(final SpeedTestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any other value type throws ClassCastException; a response whose data is null is handled
        // below with null for every read field.
        final CheckingWifiConnectionData checkingWifiConnectionData = ((CheckingWifiConnectionResponse) value).getCheckingWifiConnectionData();
        SpeedTestViewModel viewModel = this.viewModel;
        viewModel.lastStatus = checkingWifiConnectionData != null ? checkingWifiConnectionData.getStatus() : null;
        // String.valueOf turns a null into the text "null", so when the data or the field is
        // absent, the network type and signal states hold that string instead of null.
        String networkType = String.valueOf(checkingWifiConnectionData != null ? checkingWifiConnectionData.getNetworkType() : null);
        viewModel.getNetworkType().setValue(networkType);
        String fiveGSignal = String.valueOf(checkingWifiConnectionData != null ? checkingWifiConnectionData.getDBm() : null);
        viewModel.getFiveGSignal().setValue(fiveGSignal);
        String snr;
        if (checkingWifiConnectionData != null) {
            snr = checkingWifiConnectionData.getSnr();
        } else {
            snr = null;
        }
        // SNR is the one value mapped to an empty string when absent.
        viewModel.signalSnr = snr == null ? "" : snr;
        // The network type is read back from the state written above, so the handler gets the same
        // string, including "null" when the data was missing.
        Object obj = SpeedTestViewModel.handleSpeedTestResult(viewModel,
                checkingWifiConnectionData != null ? checkingWifiConnectionData.getStatus() : null,
                (String) viewModel.getNetworkType().getValue(), continuation);
        // Returns COROUTINE_SUSPENDED when the handler suspended, and Unit otherwise.
        return obj != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : obj;
    }
}
