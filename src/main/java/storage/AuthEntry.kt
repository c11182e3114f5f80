/*
 * Holds one Auth table row, a key with a nullable value, printed under the table's column names
 * with the value shown as value_.
 */
package storage

// ----------------------------------------------------
// Entity Definition: Auth
// ----------------------------------------------------
data class AuthEntry(val key: String, val value: String?) : Object() {
    override fun toString(): String {
        return """
            |Auth [
            |  key: $key
            |  value_: $value
            |]
            """.trimMargin()
    }
}
