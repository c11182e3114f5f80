/*
 * Holds process-wide values shared by the library: two lazily created values, a traced flag and a
 * coroutine scope on the default dispatcher.
 */
package com.pelvatix.vz_common_mw_lib.core;

import atomic.TracedAtomicBoolean;
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2;
import com.google.crypto.tink.shaded.protobuf.x0_2;

import logging.Logger;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import coroutine.ActiveCheck;

public abstract class CoreServices {

    /**
     * getService casts this lazy value to Logger on every call, so the cast fails if the value
     * isn't a Logger. The lazy value itself is created on first access.
     */
    public static final Lazy serviceLazy = x0_2.q(1);
    public static final Lazy repositoryLazy = x0_2.q(2);
    public static final TracedAtomicBoolean defaultSettings = w9_2.d(false);

    /** The scope the startup work is launched in. */
    public static final CoroutineScope scope = ActiveCheck.scopeOf(Dispatchers.getDefault());

    /**
     * Each call reads the same lazy value and creates nothing new after the first access.
     */
    public static Logger getService() {
        return (Logger) serviceLazy.getValue();
    }
}
