package sqldriver

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database2.CommonDatabaseSchema

/**
 * Opens the common database: a new file gets every table, an older one is brought up to
 * [VERSION] by the schema's migration blocks.
 */
class DriverCallback : SupportSQLiteOpenHelper.Callback(VERSION) {

    override fun onCreate(db: SupportSQLiteDatabase) {
        CommonDatabaseSchema.migrate(DatabaseDriver(null, db, 1), 0, VERSION)
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        CommonDatabaseSchema.migrate(DatabaseDriver(null, db, 1), oldVersion, newVersion)
    }

    companion object {
        /** One above the schema's last migration block (4). */
        const val VERSION = 5
    }
}
