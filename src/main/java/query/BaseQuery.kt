package query

import app.db2.Query
import result.DriverResult
import java.util.concurrent.CopyOnWriteArrayList

/** A query whose rows [mapper] turns into values; [listenerQueries] is the list notified when its tables change. */
abstract class BaseQuery(
    @JvmField val listenerQueries: CopyOnWriteArrayList<Query<*>>,
    @JvmField val mapper: Function1<*, *>,
) {
    abstract fun execute(): DriverResult

    @Suppress("UNCHECKED_CAST")
    private fun map(cursor: DriverResult): Any? = (mapper as Function1<Any?, Any?>).invoke(cursor)

    /** All rows, mapped in cursor order. */
    @Suppress("UNCHECKED_CAST")
    fun <T> executeAsList(): List<T> = execute().use { cursor ->
        val result = mutableListOf<T>()
        while (cursor.next()) {
            result.add(map(cursor) as T)
        }
        result
    }

    /** The one row mapped, null for none; more than one row is an error. */
    @Suppress("UNCHECKED_CAST")
    fun <T> executeAsOne(): T? = execute().use { cursor ->
        if (!cursor.next()) return@use null
        val result = map(cursor) as T
        check(!cursor.next()) { "ResultSet returned more than 1 row for $this" }
        result
    }
}
