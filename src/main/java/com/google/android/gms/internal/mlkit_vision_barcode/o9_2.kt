package com.google.android.gms.internal.mlkit_vision_barcode

import storage.CacheQueries

/**
 * Shared helpers: the values stored by key in the local cache's Persistent table.
 */
object o9_2 {
    /** The value stored for [key], or null when none is stored or the read fails. */
    @JvmStatic
    fun a(key: String): String? = CacheQueries.getPersistent(key)?.value

    /** Removes the value stored for [key]; a missing key removes nothing. */
    @JvmStatic
    fun b(key: String) = CacheQueries.deletePersistent(key)
}
