package prefs

/** The keys of stored preferences. */
object PrefKeys {
    /** The key made of [parts] one after the other (a null part is written "null"). */
    @JvmStatic
    fun build(vararg parts: Any?): String {
        val key = StringBuilder()
        for (part in parts) key.append(part)
        return key.toString()
    }

    /** The key of the set of video tip URLs the user has already watched. */
    @JvmStatic
    fun shownVideoTipsKey(): String = "shown_video_tips"

    /** The same key, under the name the discover carousel binder uses. */
    @JvmStatic
    fun selectedDevicesKey(): String = shownVideoTipsKey()
}
