/*
 * Shared state for tracking a service outage: a logger tagged OutageManager, atomic flags for
 * outage and retrying, replaceable event and reset callbacks, and a coroutine scope on the default
 * dispatcher with a slot for its current job. All of it is set up in the static initializer on
 * first use, and both flags start false.
 */
package app.network;

import atomic.TracedAtomicBoolean;

import com.google.android.gms.internal.mlkit_vision_barcode.w9_2;
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SetupActionDispatcher;

import coroutine.ActiveCheck;

import app.config2.CrspManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.LazyFactory;

import logging3.LogSink;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public abstract class OutageMonitor {

    public static final LogSink tag;

    public static final TracedAtomicBoolean isOutage;

    public static final TracedAtomicBoolean isRetrying;

    /**
     * Not final, so it can be replaced at runtime; readers see whatever value was assigned last.
     */
    public static Function1 onEvent;

    public static Function0 onReset;

    public static final CoroutineScope coroutineScope;

    /**
     * Null until a job is assigned.
     */
    public static Job job;

    static {
        CrspManager crspManager = CrspManager.INSTANCE;
        tag = crspManager.createLogger("OutageManager");
        isOutage = w9_2.d(false);
        isRetrying = w9_2.d(false);
        onEvent = new SetupActionDispatcher(1);
        onReset = new LazyFactory(11);
        coroutineScope = ActiveCheck.scopeOf(Dispatchers.getDefault());
    }
}
