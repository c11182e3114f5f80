package app.analytics2

/** The BI configuration: which events exist and which properties they carry. */
interface BiConfig {
    /** Reads the stored configuration; throws when none is stored. */
    fun loadConfig()
}
