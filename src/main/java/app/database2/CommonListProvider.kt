/*
 * Returns, for a numeric selector, a list of queries built from the database's shared queries
 * object each time it is called. Several selectors share the same combination, and any value
 * outside 0 to 15 falls back to the D plus E lists.
 */
package app.database2

import app.db2.Query

/* Returns the query lists to notify, picked by selector */
internal class CommonListProvider(
    private val owner: CommonDatabaseQueries,
    private val selector: Int
) : () -> List<Query<*>> {

    /**
     * The lists are read through owner.database.queries on each call, and + builds a new list, so
     * the result reflects the lists as they stand at that moment.
     */
    override fun invoke(): List<Query<*>> =
        when (selector) {
            0 -> owner.database.queries.run { keyQueriesA + keyQueriesB }
            1 -> owner.database.queries.run { keyQueriesF + langQueries }
            2 -> owner.database.queries.run { keyQueriesL + persistentByKeyQueries }
            // Cases 2 and 3 return the same combination, as do 0, 4 and 8.
            3 -> owner.database.queries.run { keyQueriesL + persistentByKeyQueries }
            4 -> owner.database.queries.run { keyQueriesA + keyQueriesB }
            5 -> owner.database.queries.run { keyQueriesD + keyQueriesE }
            6 -> owner.database.queries.run { keyQueriesK + keyQueriesJ + webDataByKeyQueries }
            7 -> owner.database.queries.run { keyQueriesK + keyQueriesJ + webDataByKeyQueries }
            8 -> owner.database.queries.run { keyQueriesA + keyQueriesB }
            9 -> owner.database.queries.run { keyQueriesC }
            10 -> owner.database.queries.run { keyQueriesC }
            11 -> owner.database.queries.run { keyQueriesI + keyQueriesG + keyQueriesH }
            12 -> owner.database.queries.run { keyQueriesD + keyQueriesE }
            13 -> owner.database.queries.run { keyQueriesI + keyQueriesG + keyQueriesH }
            14 -> owner.database.queries.run { keyQueriesK + keyQueriesJ + webDataByKeyQueries }
            15 -> owner.database.queries.run { keyQueriesI + keyQueriesG + keyQueriesH }
            else -> owner.database.queries.run { keyQueriesD + keyQueriesE }
        }
}
