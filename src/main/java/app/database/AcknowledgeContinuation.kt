package app.database

/** The callback a database configuration is created with; [version] is the schema version it opens. */
abstract class AcknowledgeContinuation(@JvmField val version: Int)
