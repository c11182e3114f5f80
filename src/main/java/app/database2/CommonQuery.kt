/*
 * Runs one of three limited SELECTs, chosen by selector, and turns each row into R with the given
 * mapper. The selector fixes three things together: the query list handed to the base Query, the
 * SQL and binder used by createStatement, and the name returned by toString. All three must stay
 * in step when a case changes.
 */
package app.database2

import app.dashboard.init.LambdaDispatcher
import app.db2.SqlCursor
import app.db2.Query

internal class CommonQuery<R : Any>(
    private val owner: CommonDatabaseQueries,
    val count: Long,
    mapper: (SqlCursor) -> R,
    private val selector: Int
) : Query<R>(
    queries = when (selector) {
        /**
         * Selector 0 falls to keyQueriesC here while running the Ats select; selector 2 uses
         * keyQueriesI with the Metric select.
         */
        1 -> owner.webDataByKeyQueries
        2 -> owner.keyQueriesI
        else -> owner.keyQueriesC
    },
    mapper = mapper
) {

    override fun createStatement() =
        when (selector) {
            // Each case declares one parameter for the LIMIT placeholder and passes this query to
            // its binder object.
            0 -> owner.driver.executeQuery(
                identifier = 1447591359,
                sql = "SELECT * FROM Ats ORDER BY crash_timestamp DESC LIMIT ?",
                parameters = 1,
                binders = LambdaDispatcher(
                    input1 = 29,
                    input2 = this
                )
            )
            // Rows whose timestamp is 0 or less are skipped, and so are null timestamps, since
            // NULL > 0 is not true; results come newest first.
            1 -> owner.driver.executeQuery(
                identifier = 1386886895,
                sql = "SELECT data FROM WEB  WHERE timestamp > 0 ORDER BY timestamp DESC LIMIT ?",
                parameters = 1,
                binders = LockSharedState(
                    selector = 1,
                    owner = this
                )
            )
            else -> owner.driver.executeQuery(
                identifier = -1946952604,
                sql = "SELECT * FROM Metric ORDER BY event LIMIT ?",
                parameters = 1,
                binders = LockSharedState(
                    selector = 4,
                    owner = this
                )
            )
        }

    // These names line up with the createStatement cases: 0 is Ats, 1 is WEB, and any other value
    // is Metric.
    override fun toString() =
        when (selector) {
            0 -> "VzCommonDatabase.sq:getAtsCrashLogs"
            1 -> "VzCommonDatabase.sq:getWebDataByLimit"
            else -> "VzCommonDatabase.sq:selectLogEventsByCount"
        }
}
