package app.config

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for the hosted remote configuration client: no hosted values are fetched here, so a
 * fetch completes at once and reports that no new values were activated. The app's own
 * configuration comes from [MasterConfigManager].
 */
class ConfigManager private constructor() {

    /** Fetches and activates the hosted values; the result tells whether new values were activated. */
    fun fetchConfig(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val shared by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = shared
    }
}
