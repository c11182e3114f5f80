/*
 * Flow whose collection depends on mode. Mode 0 collects the single source flow through a wrapping
 * collector built with the BaseViewModel argument. Other modes combine an array of source flows,
 * using the argument as the transform. Nothing is collected until c is called.
 */
package app.bootup;

import androidx.compose.foundation.text.selection.h0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.n2_2;

import app.home2.WifiFlowLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.flow.Flow;
import app.dashboard.flow.i0_2;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombineCollector implements Flow {
    /**
     * Selects the branch in c: 0 and 1 are matched explicitly, and any other value falls to the
     * five-argument branch.
     */
    public final int mode;
    /**
     * Its type must match mode: a Flow for mode 0, otherwise a Flow array; a mismatch fails with
     * ClassCastException only when c runs.
     */
    public final Object source;
    public final Object argument;

    public CombineCollector(int mode, Object source, Object argument) {
        this.mode = mode;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object c(FlowCollector flowCollector, Continuation continuation) {
        int i = this.mode;
        i0_2 collectMode = i0_2.V;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (i) {
            case 0:
                h0_2 mappedCollector = new h0_2(4, flowCollector, (BaseViewModel) this.argument);
                // COROUTINE_SUSPENDED is passed through unchanged, and a collection that finished
                // without suspending yields Unit.
                return (((Flow) this.source).c(mappedCollector, continuation) == coroutine_suspended) ? coroutine_suspended : Unit.INSTANCE;
            case 1:
                // Combines the source flows with a four-argument transform.
                return (n2_2.b(continuation, collectMode, new WifiFlowLambda(null, (Function4) this.argument, 6), flowCollector, (Flow[]) this.source) == coroutine_suspended) ? coroutine_suspended : Unit.INSTANCE;
            default:
                // Combines the source flows with a five-argument transform.
                return (n2_2.b(continuation, collectMode, new WifiFlowLambda(null, (Function5) this.argument, 7), flowCollector, (Flow[]) this.source) == coroutine_suspended) ? coroutine_suspended : Unit.INSTANCE;
        }
    }
}
