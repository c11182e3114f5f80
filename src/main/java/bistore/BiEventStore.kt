package bistore

import app.cache.BiClock
import app.database2.CommonDatabaseQueries
import storage.CacheQueries

/** Where BI events wait for upload: the cache database's queries and the clock events are stamped with. */
object BiEventStore {
    val clock: Lazy<BiClock> = lazy { BiClock() }

    val queries: CommonDatabaseQueries
        get() = CacheQueries.queries
}
