package app.db.schema

/** One row of `PRAGMA foreign_key_list`: column [from] of key [id] refers to [to]; [seq] orders the key's columns. */
data class ForeignKeyColumn(
    val id: Int,
    val from: String,
    val to: String,
    val seq: Int,
) : Comparable<ForeignKeyColumn> {
    override fun compareTo(other: ForeignKeyColumn): Int {
        val byId = id - other.id
        return if (byId == 0) seq - other.seq else byId
    }
}
