/*
 * Abstract base for named WPS states with two static helpers that keep one WPS pairing as JSON
 * text under the key "wps_status" in the shared key-value store. Loading reads that text and
 * decodes it with a nullable serializer, turning any exception into null. Saving encodes a
 * pairing, or writes an empty string when given null.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.viewmodel;

import shared.LazyInitializer;
import app.json.JsonCodec;
import storage.KeyValueStorage;
import app.storage.SharedInstanceHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import serialization.JsonSerializable;

import serializers.SerializerUtils;

@JsonSerializable
public abstract class WPSState {

    public static final WPSState$Companion Companion = new WPSState$Companion();
    /**
     * PUBLICATION mode lets the initializer run more than once under concurrent first access, but
     * every caller gets the first value stored.
     */
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(15));
    public final String name;

    public WPSState(String name) {
        this.name = name;
    }

    public WPSState(String name, int i) {
        this.name = name;
    }

    /**
     * Loads the saved WPS pairing, or null when it cannot be read.
     */
    public static WPSState$WPSParing loadWpsParing() {
        WPSState$WPSParing paring = null;
        try {
            JsonCodec codec = JsonCodec.DEFAULT;
            String saved = SharedInstanceHolder.getInstance().getString("wps_status");
            // A missing stored value becomes empty text, so the decoder is never handed null.
            String json = saved == null ? "" : saved;
            // The nullable serializer lets a stored JSON null decode to null instead of failing.
            paring = (WPSState$WPSParing) codec.decodeFromString(SerializerUtils.nullable(WPSState$WPSParing.Companion.serializer()), json);
        } catch (Exception e) {
            // Unreadable data leaves the result null
        }
        return paring;
    }

    /**
     * Saves the WPS pairing, or clears it when null.
     */
    public static void saveWpsParing(WPSState$WPSParing paring) {
        KeyValueStorage store = SharedInstanceHolder.getInstance();
        if (paring != null) {
            JsonCodec codec = JsonCodec.DEFAULT;
            store.putString("wps_status", codec.encodeToString(WPSState$WPSParing.Companion.serializer(), paring));
        } else {
            // Clearing leaves the key present with empty text rather than removing it.
            store.putString("wps_status", "");
        }
    }
}
