/*
 * An abstract serializable model with a companion instance and a serializer holder built lazily
 * from a ModuleProvider. In PUBLICATION mode, racing first reads may each run the provider, but
 * all readers get the one stored result.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model;

import app.config2.ModuleProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import serialization.Serializable2;

@Serializable2
public abstract class ClusterValue {

    public static final ClusterValue$Companion Companion = new ClusterValue$Companion();
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModuleProvider(13));
}
