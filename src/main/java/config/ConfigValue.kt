package config

import android.content.Context
import android.content.SharedPreferences

/** Settings of the router SDK (environment types, feature switches, tokens), kept in private preferences. */
class ConfigValue(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /** The text stored under [key], or null. */
    fun get(key: String): String? = getString(key)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    /** The flag stored under [key], or null when none is stored. */
    fun getBooleanFlag(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun setBoolean(key: String, value: Boolean) {
        putBoolean(key, value)
    }

    private companion object {
        const val PREFS_NAME = "crsp_config"
    }
}
