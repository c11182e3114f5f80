package vh

/** The cursor a query statement gives: the same type as [app.db2.SqlCursor]. */
typealias b_2 = app.db2.SqlCursor
