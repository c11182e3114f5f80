package app.db.schema

/** A foreign key of a table: its columns, the table and columns they refer to, and the actions. */
data class ForeignKey(
    val referenceTable: String,
    val onDelete: String,
    val onUpdate: String,
    val columnNames: List<String>,
    val referenceColumnNames: List<String>,
)
