package app.util

import android.content.Context
import app.json.JsonCodec
import appcontext.ContextProvider
import logging.TaggedLogger

/**
 * A metric reported only when it changes: the last reported value is kept under [key], and
 * [hasChanged] compares a new value with it.
 */
open class PrimitiveKeyManager(val key: String) {

    val logger: Lazy<TaggedLogger> = lazy { TaggedLogger(key) }

    /** The codec the metric's value is encoded with. */
    val json: JsonCodec
        get() = JsonCodec.Default

    private val preferences
        get() = ContextProvider.get().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Whether [value] differs from the value last saved for this metric. */
    fun hasChanged(value: String): Boolean = preferences.getString(key, null) != value

    /** Saves [value] as the metric's last reported value. */
    fun saveValue(value: String) {
        preferences.edit().putString(key, value).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "reported_metrics"
    }
}
