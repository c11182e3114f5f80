package storage

import app.database2.CommonDatabaseQueries
import app.db2.Query
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import driver.EventDriver
import events.a_2
import kotlinx.serialization.json.Json
import java.util.concurrent.CopyOnWriteArrayList

/** The queries of the LOG table: one row per log event, its JSON text in "event". */
class LogQueries(private val common: CommonDatabaseQueries) {
    val driver: EventDriver
        get() = common.driver

    /** The queries told when the stored events change. */
    val countQueries = CopyOnWriteArrayList<Query<*>>()

    fun notifyQueries(queryList: () -> List<Query<*>>) = common.notifyQueries(queryList)

    /** Stores [log] as its JSON text, with the time it was stored as its id. */
    fun insertEvent(log: Log) = insertEvent(Json.encodeToString(Log.serializer(), log))

    /** Stores one event's JSON text, with the time it was stored as its id. */
    fun insertEvent(event: String) {
        driver.execute(null, "INSERT INTO LOG(id, event) VALUES (?, ?)") {
            it.setDeadline(System.currentTimeMillis())
            it.report(2, event)
        }
        notifyQueries { countQueries }
    }

    /** The oldest [limit] stored events. */
    fun selectEvents(limit: Long): List<String> {
        val events = ArrayList<String>()
        driver.executeQuery(null, "SELECT event FROM LOG ORDER BY id LIMIT ?", 1) { it.setDeadline(limit) }.use { cursor ->
            while (cursor.next()) {
                (cursor as a_2).getString(0)?.let(events::add)
            }
        }
        return events
    }

    /** Removes the rows holding these events. */
    fun deleteEvents(events: Collection<String>) {
        if (events.isEmpty()) return
        val placeholders = events.indices.joinToString(",", "(", ")") { "?" }
        driver.execute(null, "DELETE FROM LOG WHERE event IN $placeholders") { statement ->
            events.forEachIndexed { index, event -> statement.report(index + 1, event) }
        }
        notifyQueries { countQueries }
    }
}
