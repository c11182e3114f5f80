/*
 * Holds one BI row and renders it as a margin-trimmed, multi-line block headed by the table name.
 */
package storage

data class BiEvent(
    val eventId: Long,        // Corresponds to BI.id
    val event: String         // Corresponds to BI.event
) : Object() {
    override fun toString(): String {
        return """
            |BI [
            |  id: $eventId
            |  event: $event
            |]
            """.trimMargin()
    }
}
