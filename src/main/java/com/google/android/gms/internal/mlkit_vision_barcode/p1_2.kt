package com.google.android.gms.internal.mlkit_vision_barcode

import app.database2.RowMapper
import app.database2.SelectQuery
import app.wifi2.TypeFactory
import storage.CacheQueries
import storage.EumEvent

/** Shared helpers: the stored EUM messages. */
object p1_2 {
    /** The EUM row stored for [lang]; null when there is none or it can't be read. */
    @JvmStatic
    fun a(lang: String): EumEvent? = runCatching {
        SelectQuery(CacheQueries.queries, lang, RowMapper(TypeFactory(2), 1), 2).executeAsOne<EumEvent>()
    }.getOrNull()
}
