package app.session2

import app.json.JsonCodec
import com.pelvatix.vz_common_mw_lib.session.models.RouterInfo
import com.pelvatix.vz_common_mw_lib.session.models.RouterNicknameResponse
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import storage.CacheQueries
import java.util.UUID

/**
 * The session store: the signed-in user's SSO result and boot-up, kept in memory and persisted
 * with [CacheQueries] so that they survive a restart. The app reaches the one store through the
 * companion ([getInstance] and its other names); [SessionManagerImpl] adds the calls that go to
 * the session services.
 */
abstract class SessionManager : SessionInfo {

    fun getBootUp(): BootUp? = state.bootUp()

    @get:JvmName("bootUpValue")
    val bootUp: BootUp?
        get() = getBootUp()

    fun bootUp(): BootUp? = getBootUp()

    fun getBootup(): BootUp? = getBootUp()

    @get:JvmName("currentBootUpValue")
    val currentBootUp: BootUp?
        get() = getBootUp()

    val bootUpObj: BootUp?
        get() = getBootUp()

    fun getSso(): Sso? = state.sso()

    @get:JvmName("ssoValue")
    val sso: Sso?
        get() = getSso()

    fun currentSso(): Sso? = getSso()

    val ssoObj: Sso?
        get() = getSso()

    /** The account's devices; empty without a boot-up. */
    fun getDevices(): List<Device> = getBootUp()?.devices.orEmpty()

    /**
     * A setting of the session: the boot-up's hash profile with that key (its plain value when
     * [secure], else its hashed value), or else the value stored under [key].
     */
    fun getSetting(key: String, secure: Boolean): String? {
        val profile = getBootUp()?.resolveHashProfiles()?.firstOrNull { it.key.equals(key, ignoreCase = true) }
        if (profile != null) {
            return if (secure) profile.value else profile.hashedValue
        }
        return getString(key)
    }

    override fun getString(key: String): String? = CacheQueries.getPersistent(key)?.value

    /** A setting of the session, as [getSetting]. */
    fun getString(key: String, secure: Boolean): String? = getSetting(key, secure)

    /** A setting of the session, as [getSetting]. */
    fun readValue(key: String, secure: Boolean): String? = getSetting(key, secure)

    override fun getUserId(): String? = getSso()?.uid ?: getBootUp()?.uid

    @get:JvmName("userIdValue")
    val userId: String?
        get() = getUserId()

    /**
     * The boot-up's device id; else the id this installation stored, made (a random UUID) and
     * stored first when [create] is true and none is stored. Empty when none exists and [create]
     * is false.
     */
    fun getOrCreateDeviceId(create: Boolean): String {
        getBootUp()?.deviceId?.takeIf { it.isNotBlank() }?.let { return it }
        CacheQueries.getPersistent(DEVICE_ID_KEY)?.value?.takeIf { it.isNotBlank() }?.let { return it }
        if (!create) return ""
        val id = UUID.randomUUID().toString()
        CacheQueries.putPersistent(DEVICE_ID_KEY, id)
        return id
    }

    override fun getDeviceId(create: Boolean): String = getOrCreateDeviceId(create)

    /** The boot-up's line of business, [LineOfBusiness.UNKNOWN] without one. */
    fun getLineOfBusiness(): LineOfBusiness = getBootUp()?.getLineOfBusiness() ?: LineOfBusiness.UNKNOWN

    /** The selected router, as the services describe it; null without a selected device. */
    fun getRouterInfo(): RouterInfo? {
        val device = getBootUp()?.findDevice() ?: return null
        return RouterInfo(
            device.model.orEmpty(),
            device.serialNumber.orEmpty(),
            device.softwareVersion.orEmpty(),
            "",
            device.type.orEmpty(),
            null
        )
    }

    /** Makes [selectedDevice] the boot-up's selected device and stores the result. */
    fun applyDeviceToBootUp(selectedDevice: Device?) {
        val bootUp = getBootUp() ?: return
        saveBootUp(bootUp.withDevice(selectedDevice))
    }

    /** Stores [bootUp] as the session's boot-up; null clears it. */
    fun saveBootUp(bootUp: BootUp?) {
        state.setBootUp(bootUp)
    }

    /** Stores [sso] as the session's SSO result; null clears it. */
    fun saveSso(sso: Sso?) {
        state.setSso(sso)
    }

    /** Reads the stored values again, after another part of the app wrote them. */
    fun reloadFromStorage() {
        state.invalidate()
    }

    /** Forgets the SSO result and the boot-up. */
    fun reset() {
        state.setSso(null)
        state.setBootUp(null)
    }

    // Calls to the session services, made by SessionManagerImpl.

    /** Fetches the boot-up again with the stored SSO result, and stores it. */
    abstract suspend fun syncSession(): SessionSuccessResponse

    /** The authorization token; renewed first when [invalidate] is true. */
    abstract suspend fun getAuthToken(invalidate: Boolean): String?

    /** Renames [device] to [nickName]. Null when the call fails. */
    abstract suspend fun updateDevice(device: Device, nickName: String): RouterNicknameResponse?

    abstract suspend fun renewSsoToken(ignoreStateChecks: Boolean): SSORenewalStatus

    abstract suspend fun renewBootUpToken(ignoreStateChecks: Boolean): SessionSuccessResponse

    /** Signs out; true when the service accepted it. The session is forgotten either way. */
    abstract suspend fun signOut2(isUnlink: Boolean): Boolean

    /** Runs the boot-up for a fresh SSO result [sso], storing both. */
    abstract suspend fun doBootUp(sso: Sso): SessionSuccessResponse

    /** Sends whether the terms of service were accepted. */
    abstract suspend fun sendTosRequest(accepted: Boolean)

    /** Fetches the boot-up again; [force] also when the current one is still valid. */
    abstract suspend fun refreshSession(force: Boolean): SessionSuccessResponse

    /**
     * True when the session belongs to another line than the MDN [key] names, so the user must
     * sign in again.
     */
    abstract suspend fun validateSsoToken(key: String): Boolean

    /**
     * The state of the session: not signed in, account not allowed, renewed (the boot-up was
     * fetched again, always when [forceBootUp]) or ready.
     */
    abstract suspend fun checkSession(forceBootUp: Boolean = false, renew: Boolean = false): SessionSuccessResponse

    /** Checks the session again, with no boot-up forced and no renewal. */
    suspend fun validateSession(): SessionSuccessResponse = checkSession()

    /** The one session store, shared by everything in the app. */
    companion object {
        private const val DEVICE_ID_KEY = "session_device_id"
        private const val SSO_KEY = "sso"
        private const val BOOT_UP_KEY = "bootup"

        private val state = State()

        private val shared: SessionManager by lazy { SessionManagerImpl() }

        @JvmStatic
        fun getInstance(): SessionManager = shared

        @get:JvmName("instanceValue")
        val instance: SessionManager
            get() = shared

        fun instance(): SessionManager = shared

        val current: SessionManager
            get() = shared

        fun get(): SessionManager = shared

        fun getAccount(): SessionManager = shared

        fun currentAccount(): SessionManager = shared

        fun getSessionManager(): SessionManager = shared

        fun getSession(): SessionManager = shared

        fun getStore(): SessionManager = shared

        fun getAccountProvider(): SessionManager = shared

        fun currentBootUp(): BootUp? = shared.getBootUp()

        fun getBootUp(): BootUp? = shared.getBootUp()

        /** The shared store's boot-up; [store] is not read. */
        fun getBootUp(@Suppress("UNUSED_PARAMETER") store: Any?): BootUp? = shared.getBootUp()

        fun resetState() {
            shared.reset()
        }

        /** The stored values, read from storage on first use. */
        private class State {
            private var loaded = false
            private var sso: Sso? = null
            private var bootUp: BootUp? = null

            @Synchronized
            private fun load() {
                if (loaded) return
                loaded = true
                sso = read(SSO_KEY) { JsonCodec.decode(Sso.serializer(), it) }
                bootUp = read(BOOT_UP_KEY) { JsonCodec.decode(BootUp.serializer(), it) }
            }

            // Unreadable or absent values count as none.
            private fun <T> read(key: String, decode: (String) -> T): T? =
                runCatching { CacheQueries.getAuth(key)?.value?.takeIf { it.isNotBlank() }?.let(decode) }.getOrNull()

            @Synchronized
            fun invalidate() {
                loaded = false
            }

            @Synchronized
            fun sso(): Sso? {
                load()
                return sso
            }

            @Synchronized
            fun bootUp(): BootUp? {
                load()
                return bootUp
            }

            @Synchronized
            fun setSso(value: Sso?) {
                loaded = true
                sso = value
                CacheQueries.putAuth(SSO_KEY, value?.let { JsonCodec.encode(Sso.serializer(), it) } ?: "")
            }

            @Synchronized
            fun setBootUp(value: BootUp?) {
                loaded = true
                bootUp = value
                CacheQueries.putAuth(BOOT_UP_KEY, value?.let { JsonCodec.encode(BootUp.serializer(), it) } ?: "")
            }
        }
    }
}
