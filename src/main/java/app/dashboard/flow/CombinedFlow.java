/*
 * Combines two MutableStateFlow sources through a WifiFlowLambda transform. collect passes both
 * flows, the collector, CombineMode.DEFAULT and a fresh WifiFlowLambda built from transform to
 * n2_2.b.
 */
package app.dashboard.flow;

import app.home2.WifiFlowLambda;

import com.google.android.gms.internal.mlkit_vision_barcode.n2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

public final class CombinedFlow implements Flow {
    public final Flow first;
    public final Flow second;
    public final Function3 transform;

    public CombinedFlow(MutableStateFlow mutableStateFlow, MutableStateFlow mutableStateFlow2, WifiFlowLambda wifiFlowLambda) {
        this.first = mutableStateFlow;
        this.second = mutableStateFlow2;
        this.transform = wifiFlowLambda;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object combine = n2_2.b(continuation, CombineMode.DEFAULT, new WifiFlowLambda(this.transform, null, 8), flowCollector, new Flow[]{this.first, this.second});
        // A suspension marker is returned as is so the caller suspends too. Any other result means
        // collection has completed, and Unit is returned.
        return combine == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? combine : Unit.INSTANCE;
    }
}
