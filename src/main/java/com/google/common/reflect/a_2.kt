package com.google.common.reflect

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Binding of query arguments.
 */
class a_2 {
    companion object {
        /** Binds [bindArgs] in order to the placeholders of [statement]. */
        @JvmStatic
        fun v(statement: SupportSQLiteProgram, bindArgs: Array<out Any?>?) {
            SimpleSQLiteQuery.bind(statement, bindArgs)
        }
    }
}
