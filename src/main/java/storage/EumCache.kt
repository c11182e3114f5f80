package storage

import app.database2.CommonListProvider
import app.database2.ParamBinder

/** The stored EUM message data, one row per language. */
object EumCache {
    val queries: Queries = Queries

    object Queries {
        /** Stores [data] for [lang], replacing an earlier row of that language. */
        fun insert(lang: String, data: String) {
            val db = CacheQueries.queries
            db.driver.execute(null, "INSERT OR REPLACE INTO EUM(lang, data) VALUES(?,?)", ParamBinder(lang, data, 1))
            db.notifyQueries(CommonListProvider(db, 1))
        }
    }
}
