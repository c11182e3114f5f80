package app.db.schema

import android.database.Cursor
import app.database.SqliteDatabase
import java.util.TreeMap

/**
 * Holds the structure of a table (columns, foreign keys and indices) as read
 * from the database through PRAGMA queries.
 */

class TableInfo(
    //The table name which the current table represents
    val name: String,
    /**
     * Map for columns from the table where key is the column name
     * and the value is the column information.
     */
    val columns: Map<String, Column>,
    /**
     * Set for foreign keys on the table.
     */
    val foreignKeys: Set<ForeignKey>,

    /**
     * Set for indices on the table where it can be null
     * when the indices could not be read.
     */
    val indices: Set<Index>?,
) {

    /**
     * A table whose indices could not be read counts as equal to the same table with any index
     * set, so this equality is looser than a field-by-field match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableInfo) return false

        if (name != other.name) return false
        if (columns != other.columns) return false
        if (foreignKeys != other.foreignKeys) return false

        // Null indices mean they were unreadable, so they cannot be compared either way.
        return if (indices == null || other.indices == null) {
            true
        } else indices == other.indices
        // if one of them has null indices, ignores indices.
    }

    /**
     * Indices stay out of the hash so that tables equal under the null-indices rule in equals
     * still hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + foreignKeys.hashCode()
        // indices are not part of the hash code.
        return result
    }

    override fun toString(): String {
        return "TableInfo{name='" + name + '\''.toString() + ", columns=" + columns +
                ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}'.toString()
    }

    companion object {

        /**
         * Reads the table information from the given database.
         *
         * @param database The database to read the information from.
         * @param tableName The table name.
         * @return A TableInfo containing the schema information.
         */
        @JvmStatic
        fun read(database: SqliteDatabase, tableName: String): TableInfo {
            val columns = readColumns(database, tableName)
            val foreignKeys = readForeignKeys(database, tableName)
            val indices = readIndices(database, tableName)

            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        private fun readColumns(database: SqliteDatabase, tableName: String): Map<String, Column> {
            database.rawQuery("PRAGMA table_info(`$tableName`)")
                .use { cursor ->
                    if (cursor.columnCount <= 0) {
                        // table doesn't exist
                        return emptyMap()
                    }

                    val nameIndex = cursor.getColumnIndex("name")
                    val typeIndex = cursor.getColumnIndex("type")
                    val notNullIndex = cursor.getColumnIndex("notnull")
                    val pkIndex = cursor.getColumnIndex("pk")
                    val defaultValueIndex = cursor.getColumnIndex("dflt_value")

                    // LinkedHashMap keeps columns in the order table_info returns them.
                    val columns : MutableMap<String, Column> = LinkedHashMap()
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(nameIndex)
                        val type = cursor.getString(typeIndex)
                        val notNull = cursor.getInt(notNullIndex) != 0
                        // pk is 0 for a column outside the primary key, otherwise its 1-based
                        // position in that key.
                        val primaryKeyPosition = cursor.getInt(pkIndex)
                        // dflt_value is null when the column has no default.
                        val defaultValue = cursor.getString(defaultValueIndex)
                        columns[name] = Column(name, primaryKeyPosition, 2, type, notNull, defaultValue)
                    }
                    return columns
                }
        }

        private fun readForeignKeys(database: SqliteDatabase, tableName: String): Set<ForeignKey> {
            database.rawQuery("PRAGMA foreign_key_list(`$tableName`)")
                .use { cursor ->
                    val idIndex = cursor.getColumnIndex("id")
                    val seqIndex = cursor.getColumnIndex("seq")
                    val tableIndex = cursor.getColumnIndex("table")
                    val onDeleteIndex = cursor.getColumnIndex("on_delete")
                    val onUpdateIndex = cursor.getColumnIndex("on_update")

                    // This pass reads the cursor through to the end.
                    val ordered = readForeignKeyFieldMappings(cursor)
                    // Rewinds to before the first row; without it the loop below would see no rows
                    // and return an empty set.
                    cursor.moveToPosition(-1)
                    val foreignKeys : MutableSet<ForeignKey> = LinkedHashSet()
                    while (cursor.moveToNext()) {
                        val seq = cursor.getInt(seqIndex)
                        // Each key has one row per column, with seq counting from 0. Keeping only
                        // the seq 0 row adds each key once.
                        if (seq != 0) {
                            continue
                        }
                        val id = cursor.getInt(idIndex)
                        val myColumns : MutableList<String> = ArrayList()
                        val refColumns : MutableList<String> = ArrayList()
                        // collect all columns across multiple rows that have the same FK id
                        val tmp = ordered.filter { field -> field.id == id }
                        // Example: rows (id 0, seq 0, a to x) and (id 0, seq 1, b to y) become one
                        // ForeignKey holding a and b, referring to x and y.
                        tmp.map {
                            myColumns.add(it.from)
                            refColumns.add(it.to)
                        }

                        val refTable = cursor.getString(tableIndex)
                        val onDelete = cursor.getString(onDeleteIndex)
                        val onUpdate = cursor.getString(onUpdateIndex)
                        foreignKeys.add(
                            ForeignKey(refTable, onDelete, onUpdate, myColumns, refColumns)
                        )
                    }

                    return foreignKeys
                }
        }

        /**
         * Reads the foreign key fields.
         *
         * @param cursor `PRAGMA foreign_key_list` query result
         * @return The list of foreign key fields
         */
        private fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyColumn> {
            // Reads from the current cursor position and leaves the cursor after the last row. The
            // caller must start it before the first row.
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")

            val result: MutableList<ForeignKeyColumn> = ArrayList()
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idColumnIndex)
                val seq = cursor.getInt(seqColumnIndex)
                val from = cursor.getString(fromColumnIndex)
                val to = cursor.getString(toColumnIndex)
                result.add(ForeignKeyColumn(id, from, to, seq))
            }
            // Relies on the natural ordering of ForeignKeyColumn.
            return result.sorted()
        }

        /**
         * @return null if we cannot read the indices.
         */
        private fun readIndices(database: SqliteDatabase, tableName: String): Set<Index>? {
            // Null here, not an empty set, makes equals skip index comparison.
            database.rawQuery("PRAGMA index_list(`$tableName`)")
                .use { cursor ->
                    val nameIndex = cursor.getColumnIndex("name")
                    val originIndex = cursor.getColumnIndex("origin")
                    val uniqueIndex = cursor.getColumnIndex("unique")
                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                        // we cannot read them so, we cannot check, so return null
                        return null
                    }
                    val indices : MutableSet<Index> = LinkedHashSet()
                    while (cursor.moveToNext()) {
                        val origin = cursor.getString(originIndex)
                        // SQLite marks indices made by CREATE INDEX with "c". UNIQUE and PRIMARY
                        // KEY constraints give "u" and "pk".
                        if ("c" != origin) {
                            // Ignore auto created indices
                            continue
                        }
                        val indexName = cursor.getString(nameIndex)
                        val unique = (cursor.getInt(uniqueIndex) == 1)
                        // One unreadable index makes the whole set null, so a partial set is never
                        // compared.
                        val index = readIndex(database, indexName, unique)
                            ?: // we cannot read it properly, don't trust indices.
                            return null
                        indices.add(index)
                    }
                    return indices
                }
        }

        /**
         * @return Index or null if we cannot read it.
         */
        private fun readIndex(database: SqliteDatabase, name: String, unique: Boolean): Index? {
            // index_xinfo also lists auxiliary columns. A negative cid marks the rowid (-1) or an
            // expression (-2).
            database.rawQuery("PRAGMA index_xinfo(`$name`)")
                .use { cursor ->
                    val seqnoIndex = cursor.getColumnIndex("seqno")
                    val cidIndex = cursor.getColumnIndex("cid")
                    val nameIndex = cursor.getColumnIndex("name")
                    val descIndex = cursor.getColumnIndex("desc")

                    if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                        return null
                    }

                    // Keying by seqno returns columns in index order whatever the row order, and
                    // keeps the two lists aligned. Example: rows (1, b, DESC) and (0, a, ASC) give
                    // [a, b] and [ASC, DESC].
                    val results : TreeMap<Int, String> = TreeMap()
                    val orders : TreeMap<Int, String> = TreeMap()
                    while (cursor.moveToNext()) {
                        val cid = cursor.getInt(cidIndex)
                        if (cid < 0) {
                            // Ignore entries with a negative cid
                            continue
                        }
                        val seqno = cursor.getInt(seqnoIndex)
                        val columnName = cursor.getString(nameIndex)
                        val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                        results[seqno] = columnName
                        orders[seqno] = order
                    }
                    val columns : List<String> = results.values.toList()
                    val orderList: List<String> = orders.values.toList()

                    return Index(name, unique, columns, orderList)
                }
        }
    }
}
