package app.analytics2

/**
 * Which BI event names an upload request carries as an array of all their payloads and which
 * only with their latest payload. The sources name one event, "Session", which goes once per
 * session group; no array-sent names are in the sources, so add them here when known.
 */
object BiEventKeys {
    val arrayEventNames: Set<String> = emptySet()

    val singleEventNames: Set<String> = setOf("Session")
}
