/*
 * Runs one of four parameterized selects chosen by queryIndex: 0 reads WEB data, 1 reads Auth, 2
 * reads EUM by language and 3 reads Persistent. The constructor registers the query in the
 * matching listener list of CommonDatabaseQueries, and execute binds key as the single parameter
 * of the chosen statement.
 */
package app.database2

import com.google.crypto.tink.shaded.protobuf.x0_2
import events.EventSink
import query.BaseQuery
import result.DriverResult

class SelectQuery(
    @JvmField val queries: CommonDatabaseQueries,
    @JvmField val key: String?,
    mapper: Function1<*, *>,
    @JvmField val queryIndex: Int
) : BaseQuery(
    when (queryIndex) {
        1 -> queries.keyQueriesA
        2 -> queries.langQueries
        3 -> queries.persistentByKeyQueries
        else -> queries.webDataByKeyQueries
    },
    mapper
) {

    init {
        // Only getWebDataByKey accepts a null key
        if (queryIndex in 1..3 && key == null) {
            // The message names the bound column, so index 2 reports "lang" while 1 and 3 report
            // "key".
            throw NullPointerException(if (queryIndex == 2) "lang" else "key")
        }
    }

    override fun execute(): DriverResult {
        val driver = queries.driver

        when (queryIndex) {
            0 -> {
                // A null key must be compared with IS, because = against NULL matches no row; the
                // key is bound to the placeholder in both forms.
                val sql = x0_2.f("SELECT data FROM WEB WHERE key ", if (key == null) "IS" else "=", " ?")
                return driver.executeQuery(null, sql, 1, { statement: EventSink -> statement.report(1, key) })
            }
            1 -> {
                return driver.executeQuery(636897335, "SELECT * FROM Auth\nWHERE key = ?", 1, { statement: EventSink -> statement.report(1, key) })
            }
            2 -> {
                return driver.executeQuery(-958977671, "SELECT * FROM EUM WHERE lang=?", 1, { statement: EventSink -> statement.report(1, key) })
            }
            else -> {
                return driver.executeQuery(294242782, "SELECT * FROM Persistent\nWHERE key = ?", 1, { statement: EventSink -> statement.report(1, key) })
            }
        }
    }

    override fun toString(): String = when(queryIndex) {
        0    -> "VzCommonDatabase.sq:getWebDataByKey"
        1    -> "VzCommonDatabase.sq:selectAuthByKey"
        2 -> "VzCommonDatabase.sq:selectEumByLang"
        else -> "VzCommonDatabase.sq:selectPersistentDataByKey"
    }
}
