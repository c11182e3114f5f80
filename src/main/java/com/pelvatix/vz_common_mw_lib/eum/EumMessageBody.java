/*
 * An abstract serializable base type for message bodies, with a companion object and a serializer
 * holder created lazily.
 */
package com.pelvatix.vz_common_mw_lib.eum;

import app.cache.ModuleFactories;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import serialization.Serializable2;

@Serializable2
public abstract class EumMessageBody {

    public static final EumPlainOrObjectMessageBody$Companion Companion = new EumPlainOrObjectMessageBody$Companion();
    /**
     * In PUBLICATION mode, concurrent first reads may each run the factory, but only one result is
     * stored and returned to every caller.
     */
    public static final Lazy bodySerializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModuleFactories(17));

    public EumMessageBody() {}

    // Used by the generated serializer.
    public EumMessageBody(int seenFlags) {}
}
