package app.db.schema

/** An index made by CREATE INDEX: its columns in index order and the order of each (ASC/DESC). */
data class Index(
    val name: String,
    val unique: Boolean,
    val columns: List<String>,
    val orders: List<String>,
)
