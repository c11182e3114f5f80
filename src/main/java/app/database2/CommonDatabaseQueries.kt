package app.database2

import app.dashboard.init.LambdaDispatcher
import driver.EventDriver
import java.util.concurrent.CopyOnWriteArrayList
import transaction.BaseTransacter

class CommonDatabaseQueries(
    @JvmField val database: CommonDatabase,
    @JvmField val driver: EventDriver
) : BaseTransacter(driver) {

    /**
     * Copy-on-write lists let listeners be added or removed while a notification iterates over its
     * snapshot.
     */
    @JvmField val keyQueriesA = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesB = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesC = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesD = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesE = CopyOnWriteArrayList<Any>()
    @JvmField val langQueries = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesF = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesG = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesH = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesI = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesJ = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesK = CopyOnWriteArrayList<Any>()
    @JvmField val webDataByKeyQueries = CopyOnWriteArrayList<Any>()
    @JvmField val persistentByKeyQueries = CopyOnWriteArrayList<Any>()
    @JvmField val keyQueriesL = CopyOnWriteArrayList<Any>()

    fun deleteMetricsByEvents(event: Collection<String>) {
        // One placeholder per event, e.g. three events give "(?,?,?)"; an empty collection gives
        // "()". The text varies with the count, so null is passed instead of a fixed identifier.
        val eventsIndexes = "(" + event.indices.joinToString(",") { "?" } + ')'
        driver.execute(
            null,
            "DELETE FROM Metric WHERE event IN $eventsIndexes",
            LambdaDispatcher(27, event)
        )
        // Listeners are notified only after the delete has run.
        notifyQueries(AcknowledgeContinuation(this, 15))
    }
}
