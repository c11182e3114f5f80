/*
 * Binds a Query to a driver. Each createStatement call passes id and the SQL text to driver.n, and
 * toString joins fileName and label for error messages.
 */
package app.db2

import events.i_2
import vh.b_2
import java.util.concurrent.CopyOnWriteArrayList

internal class SqlQuery<out T : Any>(
    val id: Int,
    queries: CopyOnWriteArrayList<Query<*>>,
    val driver: i_2,
    val label: String,
    val query: String,
    mapper: (b_2) -> T
) : Query<T>(queries, mapper) {
    val fileName = "VzCommonDatabase.sq"

    override fun createStatement() = driver.n(id, query, 0, null)

    override fun toString(): String = "$fileName:$label"
}
