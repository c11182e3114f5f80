package transaction

import app.db2.Query
import driver.EventDriver

/** Base of the query holders of a database: tells the listeners of queries that their tables changed. */
abstract class BaseTransacter(private val driver: EventDriver) {

    /** Calls every listener registered on the queries that [queryList] gives. */
    fun notifyQueries(queryList: () -> List<Query<*>>) {
        for (query in queryList()) {
            for (listener in query.listeners) {
                when (listener) {
                    is Runnable -> listener.run()
                    is Function0<*> -> listener.invoke()
                }
            }
        }
    }
}
