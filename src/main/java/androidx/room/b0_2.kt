package androidx.room

/** A pooled query for sql with room for argCount bound arguments. */
object b0_2 {
    @JvmStatic
    fun n(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
