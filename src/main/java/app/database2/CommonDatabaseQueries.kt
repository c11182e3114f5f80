/*
 * Keeps per-query listener lists and deletes Metric rows through the shared EventDriver.
 * SelectQuery hands one of these lists to BaseQuery by index, and deleteMetricsByEvents calls
 * notifyQueries once its delete has run.
 */
package app.database2

import app.dashboard.init.LambdaDispatcher
import driver.EventDriver
import app.db2.Query
import java.util.concurrent.CopyOnWriteArrayList
import transaction.BaseTransacter

class CommonDatabaseQueries(
    @JvmField val database: CommonDatabase,
    @JvmField val driver: EventDriver
) : BaseTransacter(driver) {

    /**
     * Copy-on-write lists let queries be added or removed while another thread iterates one of
     * them.
     */
    @JvmField val keyQueriesA = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesB = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesC = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesD = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesE = CopyOnWriteArrayList<Query<*>>()
    @JvmField val langQueries = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesF = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesG = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesH = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesI = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesJ = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesK = CopyOnWriteArrayList<Query<*>>()
    @JvmField val webDataByKeyQueries = CopyOnWriteArrayList<Query<*>>()
    @JvmField val persistentByKeyQueries = CopyOnWriteArrayList<Query<*>>()
    @JvmField val keyQueriesL = CopyOnWriteArrayList<Query<*>>()

    fun deleteMetricsByEvents(event: Collection<String>) {
        // One placeholder per event keeps the values out of the SQL text: three events give
        // "(?,?,?)", an empty collection gives "()".
        val eventsIndexes = "(" + event.indices.joinToString(",") { "?" } + ')'
        driver.execute(
            null,
            "DELETE FROM Metric WHERE event IN $eventsIndexes",
            LambdaDispatcher(27, event)
        )
        // This call follows execute, so if the delete throws, no notification is sent.
        notifyQueries(AcknowledgeContinuation(this, 15))
    }
}
