/*
 * Stores a fixed SQL string with optional bind arguments, which are handed to a_2.v with the
 * statement whenever it is bound.
 */
package app.database

import androidx.sqlite.db.SupportSQLiteProgram as t_2
import com.google.common.reflect.a_2

 /**
  * JvmOverloads also gives Java callers a constructor taking only the query, which leaves bindArgs
  * null.
  */
 class SqlQuery @JvmOverloads constructor(
    private val query: String,
    private val bindArgs: Array<Any?>? = null
) : DatabaseQuery {

    override fun getQuery(): String = query

    override fun bind(statement: t_2) {
        a_2.v(statement, bindArgs)
    }

}
