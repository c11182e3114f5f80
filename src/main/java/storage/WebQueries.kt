package storage

import app.database2.CommonListProvider
import app.database2.CommonQuery
import app.db2.Query
import app.db2.SqlCursor
import events.a_2

/**
 * The WEB table: text the web pages store, either by time (the chat history) or under a key (the
 * chatbot's objects).
 */
object WebQueries {
    /** The newest [limit] rows stored by time, newest first, each mapped from its data. */
    fun <T : Any> selectFromWeb(limit: Long, mapper: (String) -> T): Query<T> =
        CommonQuery(CacheQueries.queries, limit, { cursor -> mapper(dataOf(cursor)) }, 1)

    /** The row stored under [key], mapped from its data. */
    fun <T : Any> selectFromWeb(key: String, mapper: (String) -> T): Query<T> = ByKey(key, mapper)

    /** Stores [data] at [timestamp], replacing a row of the same time. */
    fun insertToWeb(timestamp: Long, data: String) {
        val db = CacheQueries.queries
        db.driver.execute(null, "INSERT OR REPLACE INTO WEB(timestamp, data) VALUES (?, ?)") {
            it.setDeadline(timestamp)
            it.report(2, data)
        }
        db.notifyQueries(CommonListProvider(db, 6))
    }

    /** Stores [data] under [key], replacing the row of that key. */
    fun insertToWeb(key: String, data: String) {
        val db = CacheQueries.queries
        db.driver.execute(null, "INSERT OR REPLACE INTO WEB(key, data) VALUES (?, ?)") {
            it.report(1, key)
            it.report(2, data)
        }
        db.notifyQueries(CommonListProvider(db, 6))
    }

    private fun dataOf(cursor: SqlCursor): String = (cursor as a_2).getString(0)!!

    private class ByKey<T : Any>(private val key: String, mapper: (String) -> T) :
        Query<T>(CacheQueries.queries.webDataByKeyQueries, { cursor -> mapper(dataOf(cursor)) }) {
        override fun createStatement(): SqlCursor =
            CacheQueries.queries.driver.executeQuery(null, "SELECT data FROM WEB WHERE key = ?", 1) {
                it.report(1, key)
            }
    }
}
