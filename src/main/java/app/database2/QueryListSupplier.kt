package app.database2

import app.db2.Query
import storage.LogQueries

/** The queries to tell after the LOG table changed; [selector] is the tag its creator passes. */
internal class QueryListSupplier(
    private val owner: LogQueries,
    private val selector: Int,
) : () -> List<Query<*>> {
    override fun invoke(): List<Query<*>> = owner.countQueries
}
