/*
 * Adapts a framework SQLiteStatement to the app's SqlStatement interface. Binding methods are
 * inherited from the FrameworkSQLiteProgram base, and each execute call is forwarded to the same
 * statement that is kept in the statement field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.db

import android.database.sqlite.SQLiteStatement

import androidx.sqlite.db.framework.FrameworkSQLiteProgram as t_2

import app.database.SqlStatement

class FrameworkStatement(delegate: SQLiteStatement) : t_2(delegate), SqlStatement
{
    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun execute() {
        statement.execute()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    val statement: SQLiteStatement = delegate
}
