/*
 * Runs the SQL statement a subclass builds and turns each cursor row into a T through mapper. Each
 * execute call opens its own statement and closes it through use, even when mapping throws.
 */
package app.db2

import events.a_2
import vh.b_2
import java.util.concurrent.CopyOnWriteArrayList

abstract class Query<out T : Any>(
    queries: CopyOnWriteArrayList<Query<*>>,
    val mapper: (b_2) -> T
) {
    var results: List<@UnsafeVariance T>? = null
    /** Guards the listeners. */
    val tracker = Any()

    val listeners = CopyOnWriteArrayList<Any>()

    abstract fun createStatement(): b_2

    fun executeAsList(): List<T> = createStatement().use {
        val result = mutableListOf<T>()
        // The statement is cast to a_2 to reach its cursor, and a statement of any other type
        // throws ClassCastException. Each moveToNext call advances one row, and the loop stops at
        // the first false.
        while((it as a_2).a.moveToNext()) {
            result.add(mapper(it))
        }
        result
    }

    /** The one row mapped, null for none (see [executeAsOne]). */
    fun executeAsOneOrNull(): T? = executeAsOne()

    fun executeAsOne(): T? = createStatement().use {
        val cursor = (it as a_2).a
        if (cursor.moveToNext()) {
            val result = mapper(it)
            // A second row that moves successfully means two or more matched, so the call throws.
            // No rows returns null.
            if (cursor.moveToNext()) {
                throw IllegalStateException("ResultSet returned more than 1 row for $this")
            }
            result
        } else {
            null
        }
    }
}
