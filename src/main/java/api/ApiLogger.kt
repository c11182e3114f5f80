package api

/** An API client whose logger is named after it: [name] is the tag its log lines carry. */
interface ApiLogger {
    val name: String
}
