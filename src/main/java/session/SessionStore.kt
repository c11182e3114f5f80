package session

import com.pelvatix.vz_common_mw_lib.session.models.DeviceTokenResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session values kept for the whole process: the last device token response (the pre-login
 * device token), which a boot-up without a usable device token falls back on.
 */
class SessionStore private constructor() {

    val deviceToken: MutableStateFlow<DeviceTokenResponse?> = MutableStateFlow(null)

    companion object {
        private val shared by lazy { SessionStore() }

        @JvmStatic
        fun getInstance(): SessionStore = shared
    }
}
