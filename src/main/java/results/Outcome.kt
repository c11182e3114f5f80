package results

/** The outcome of a request: [status] 0 with its [value], or the status code it failed with. */
class Outcome(@JvmField val status: Int, @JvmField val value: Any?)
