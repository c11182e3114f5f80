package app.settings

/** Where settings values are read from. */
interface SettingsSource {
    fun getString(key: String): String?
}
