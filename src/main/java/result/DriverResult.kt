package result

/** What a driver gives for a query: the rows, as an [app.db2.SqlCursor]. */
typealias DriverResult = app.db2.SqlCursor
