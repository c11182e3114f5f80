package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/** Told when a database is created, to put its first rows in. */
interface MigrationCallback {
    fun seedDatabase(db: SupportSQLiteDatabase)
}
