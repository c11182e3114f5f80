package app.db.schema

import java.util.Locale

/**
 * A column of a table as `PRAGMA table_info` reports it.
 *
 * @property primaryKeyPosition 0 outside the primary key, else the 1-based position in it
 * @property createdFrom where the column description came from (2: read from the database)
 */
class Column(
    val name: String,
    val primaryKeyPosition: Int,
    val createdFrom: Int,
    val type: String?,
    val notNull: Boolean,
    val defaultValue: String?,
) {
    /** The SQLite type affinity of [type], by the rules of the SQLite datatype documentation. */
    val affinity: Int = findAffinity(type)

    val isPrimaryKey: Boolean
        get() = primaryKeyPosition > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Column) return false
        if (primaryKeyPosition != other.primaryKeyPosition) return false
        if (name != other.name) return false
        if (notNull != other.notNull) return false
        if (affinity != other.affinity) return false
        return defaultValue == other.defaultValue
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + affinity
        result = 31 * result + if (notNull) 1231 else 1237
        result = 31 * result + primaryKeyPosition
        return result
    }

    override fun toString(): String {
        return "Column{name='$name', type='$type', affinity='$affinity', notNull=$notNull, " +
            "primaryKeyPosition=$primaryKeyPosition, defaultValue='${defaultValue ?: "undefined"}'}"
    }

    companion object {
        const val TEXT = 2
        const val INTEGER = 3
        const val REAL = 4
        const val BLOB = 5

        @JvmStatic
        fun findAffinity(type: String?): Int {
            if (type == null) return BLOB
            val upper = type.uppercase(Locale.US)
            if (upper.contains("INT")) return INTEGER
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return TEXT
            if (upper.contains("BLOB")) return BLOB
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return REAL
            // Anything else has NUMERIC affinity, which compares as INTEGER here.
            return INTEGER
        }
    }
}
