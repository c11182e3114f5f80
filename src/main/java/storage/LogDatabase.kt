package storage

/** The stored log events waiting for upload (the LOG table of the common database). */
object LogDatabase {
    val queries: LogQueries by lazy { LogQueries(CacheQueries.queries) }
}
