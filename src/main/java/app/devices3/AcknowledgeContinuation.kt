package app.devices3

/** A shared marker type of helper objects; it declares nothing of its own. */
interface AcknowledgeContinuation
