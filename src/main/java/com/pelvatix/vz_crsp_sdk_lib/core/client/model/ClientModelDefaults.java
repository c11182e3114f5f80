/*
 * Holds two lazy values built by CommonUtils.createLazy with the arguments 9 and 10, each created
 * on first access.
 */
package com.pelvatix.vz_crsp_sdk_lib.core.client.model;

import app.dashboard.util.CommonUtils;

import kotlin.Lazy;

public abstract class ClientModelDefaults {

    public static final Lazy lazyDescriptorA = CommonUtils.createLazy(9);
    public static final Lazy lazyDescriptorB = CommonUtils.createLazy(10);
}
