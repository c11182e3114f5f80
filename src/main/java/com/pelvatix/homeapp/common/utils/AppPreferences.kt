package com.pelvatix.homeapp.common.utils

import app.storage.SecureStorage

/** Centralized management for shared preferences within the application. */
object AppPreferences {

    /**
     * Created on first access, so the application context must be set by then.
     */
    val store by lazy { SecureStorage(app.context.ContextProvider.get()) }
    const val HIDDEN_SECTION_PREFERENCE_KEY =
        "router_equipment_show_hidden_section_preference"
    private const val SHAKE_LISTENER_STATUS = "shake_listener_status"
    private const val HIGH_CONTRAST_MODE = "altaza_accessibility_high_contrast_mode"
    private const val SCREEN_SHOT_IMAGE = "screen_shot_image"
    private const val LAST_SPEED_PACKAGE_HIT_TIME = "last_speed_package_hit_time"

    /** Returns whether high contrast mode is enabled, or null if it has not been set. */
    fun isHighContrastEnabled(): Boolean? {
        // Null means never set, which callers can tell apart from an explicit false.
        return store.getBoolean(HIGH_CONTRAST_MODE)
    }

    /**
     * Checks if the shake listener feature is enabled in the application.
     *
     * @return `true` if the shake listener is enabled, `false` if explicitly disabled or not set.
     */
    fun isShakeListenerEnabled(): Boolean {
        // An unset value counts as disabled.
        return if (store.getBoolean(SHAKE_LISTENER_STATUS) == null) {
            false
        } else {
            store.getBoolean(SHAKE_LISTENER_STATUS)!!
        }
    }

    /**
     * Get application's preference store for storing key-value preferences.
     *
     * @return SecureStorage instance providing access to encrypted preferences storage.
     */
    fun preferenceStore() = store

    /** The application's preference store, as [preferenceStore]. */
    fun getPreferences() = store

    /** Saves the screenshot image path to preferences. */
    fun saveScreenShot(image: String) {
        preferenceStore().putString(SCREEN_SHOT_IMAGE, image)
    }

    /** Records the last connection speed for the current device and the time it was saved. */
    fun saveLastSpeed(speed: Float?) {
        // A null speed writes nothing, neither the speed nor the timestamp.
        speed?.let {
            // Speeds are keyed per device serial, falling back to "Default" when there is no
            // current device or serial.
            val device = getCurrentDevice()?.serialNumber ?: "Default"
            val editor = preferenceStore().preferences.edit()
            editor.putFloat(device, it)
            editor.commit()
            // Stored as epoch milliseconds, after the speed write.
            System.currentTimeMillis()?.let { int ->
                preferenceStore().putLong(LAST_SPEED_PACKAGE_HIT_TIME, int)
            }
        }
    }
}
