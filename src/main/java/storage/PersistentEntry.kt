/*
 * Holds one Persistent table row, a key with a nullable value, printed under its column names.
 */
package storage

data class PersistentEntry(val key: String, val value: String?) : Object(){
    override fun toString(): String {
        return """
            |Persistent [
            |  key: $key
            |  value_: $value
            |]
            """.trimMargin()
    }
}
