/*
 * Abstract serializable model exposing a shared companion and one lazily built value.
 */
package com.pelvatix.homeapp.app.dashboard;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.actions.LazyConfigSupplier;
import serialization.SerializableModel;

@SerializableModel
public abstract class EquipmentInfo {
    public static final EquipmentInfo$Companion Companion = new EquipmentInfo$Companion();
    /**
     * PUBLICATION lets racing threads each run the supplier, but only the first result is kept and
     * returned.
     */
    public static final Lazy equipmentLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyConfigSupplier(3));

    public EquipmentInfo() {
    }

    public EquipmentInfo(int i) {
    }
}
