/*
 * Holds one EUM row, a language and its data, printed under the table's column names.
 */
package storage

data class EumEvent(
    val lang: String, // Corresponds to EUM.lang
    val data: String  // Corresponds to EUM.data_
): Object() {
    override fun toString(): String {
        return """
            |EUM [
            |  lang: $lang
            |  data_: $data
            |]
            """.trimMargin()
    }
}
