package com.google.android.gms.internal.mlkit_vision_barcode

import storage.LogDatabase

/** Shared helpers: the stored log events. */
object yb_2 {
    /** The oldest [limit] stored log events, as JSON text. */
    @JvmStatic
    fun a(limit: Long): List<String> = LogDatabase.queries.selectEvents(limit)

    /** Stores one log event given as JSON text. */
    @JvmStatic
    fun b(event: String) = LogDatabase.queries.insertEvent(event)
}
