package com.google.android.gms.internal.mlkit_vision_barcode

import app.db2.Query
import app.db2.SqlCursor
import driver.EventDriver
import okio.Path
import java.util.concurrent.CopyOnWriteArrayList

/** Shared helpers: paths and one-value queries. */
object la_2 {
    /** The path of [child] under [parent]. */
    @JvmStatic
    fun b(parent: Path, child: String): Path = parent / child

    /**
     * A query of one value: [sql] run on [driver] under [identifier], its first row read by
     * [mapper]; [listeners] are the queries told when its tables change.
     */
    @JvmStatic
    fun c(
        identifier: Int,
        listeners: CopyOnWriteArrayList<Query<*>>,
        driver: EventDriver,
        fileName: String,
        sql: String,
        mapper: (SqlCursor) -> Any,
    ): OneValueQuery = OneValueQuery(identifier, listeners, driver, fileName, sql, mapper)

    class OneValueQuery(
        private val identifier: Int,
        listeners: CopyOnWriteArrayList<Query<*>>,
        private val driver: EventDriver,
        private val fileName: String,
        private val sql: String,
        mapper: (SqlCursor) -> Any,
    ) : Query<Any>(listeners, mapper) {
        override fun createStatement(): SqlCursor = driver.executeQuery(identifier, sql, 0, null)

        /** The value of the first row; null when there is no row. */
        fun executeOrNull(): Any? = createStatement().use { cursor ->
            if (cursor.next()) mapper(cursor) else null
        }

        override fun toString(): String = "$fileName:$sql"
    }
}
