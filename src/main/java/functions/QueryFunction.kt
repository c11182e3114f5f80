package functions

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping

/**
 * A query run in a transaction of the event store. Kind 14 gives the transport contexts that have
 * events waiting, as a list of [TransportContext].
 */
class QueryFunction(private val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? {
        val contexts = ArrayList<TransportContext>()
        db.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf(),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val builder = TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                val extras = cursor.getString(3)
                if (extras != null) builder.setExtras(Base64.decode(extras, Base64.DEFAULT))
                contexts.add(builder.build())
            }
        }
        return contexts
    }
}
