package com.google.android.gms.internal.mlkit_vision_barcode

import storage.CacheQueries

/** a: how many BI events wait in the local BI table for upload. */
object eb_2 {
    @JvmStatic
    fun a(): Long = CacheQueries.biQueries.count()
}
