package state

/** Whether a sink still takes values or has been closed. */
enum class Status {
    OPEN,
    CLOSED,
}
