/*
 * Keeps the user's session in step with the session services. Each public call reads the stored
 * SSO and boot-up, asks SessionRepository when it needs to, and stores what comes back. Boot-up
 * fetches all go through the private bootUp, which saves a fetched boot-up and turns it into a
 * status; ACCOUNT_NOT_ALLOWED overrides the status the caller asked for. SSO renewal reloads from
 * storage after the repository call, so later getSso reads see the renewed token. Session calls
 * that need an SSO and find none end early with USER_NOT_LOGGED_IN.
 */
package app.session2

import app.api.APIServiceImpl
import app.cache.ClientHolder
import app.network3.SessionRepository
import com.pelvatix.vz_common_mw_lib.session.models.RouterNicknameResponse
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import com.pelvatix.vz_common_mw_lib.session.models.TosRequest
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import devices.config.DeviceConfigInfo
import io.ktor.http.isSuccess

/**
 * The session store with its calls to the session services (boot-up, SSO renewal, sign-out,
 * router nickname and terms of service), made through [SessionRepository].
 */
open class SessionManagerImpl : SessionManager() {

    /**
     * Built on first use, with two API services over different shared clients: one logging and
     * authenticated, one plain.
     */
    private val repository: SessionRepository by lazy {
        SessionRepository(
            DeviceConfigInfo(),
            APIServiceImpl(ClientHolder.loggingAuthClient),
            APIServiceImpl(ClientHolder.plainClient)
        )
    }

    override suspend fun syncSession(): SessionSuccessResponse {
        val sso = getSso() ?: return SessionSuccessResponse(null, null, StateHandlerSuccessStatus.USER_NOT_LOGGED_IN)
        return bootUp(sso, isBackground = true, success = StateHandlerSuccessStatus.BOOT_UP_SUCCESS)
    }

    /**
     * The renewal's status is not checked, so a failed renewal still returns whatever token is
     * stored, or null without an SSO.
     */
    override suspend fun getAuthToken(invalidate: Boolean): String? {
        if (invalidate) {
            renewSsoToken(ignoreStateChecks = true)
        }
        return getSso()?.accessToken
    }

    override suspend fun updateDevice(device: Device, nickName: String): RouterNicknameResponse? {
        // When the service answers null, the stored boot-up keeps the old name and null is
        // returned.
        val response = repository.updateRouterNickname(device, nickName) ?: return null
        // The stored boot-up gets the new name too, for the device and for the selection.
        getBootUp()?.let { bootUp ->
            val renamed = Device.withCode(device, nickName)
            // Devices are matched by id, so every entry with that id is replaced; a null device
            // list stays null.
            val devices = bootUp.devices?.map { if (it.id == device.id) renamed else it }
            val selected = bootUp.selectedDevice?.let { if (it.id == device.id) renamed else it }
            saveBootUp(bootUp.copy(devices = devices, selectedDevice = selected))
        }
        return response
    }

    override suspend fun renewSsoToken(ignoreStateChecks: Boolean): SSORenewalStatus {
        val sso = getSso() ?: return SSORenewalStatus.TokenRenewalSkipped
        // The stored boot-up is passed along with the SSO and may be null.
        val (status, token) = repository.refreshCachedSso(sso, getBootUp())
        // The repository stores the renewed result itself.
        reloadFromStorage()
        // Success needs both a success HTTP status and a token, so a 200 answer with a null token
        // counts as failed.
        return if (status.isSuccess() && token != null) {
            SSORenewalStatus.TokenRenewalSuccess
        } else {
            SSORenewalStatus.TokenRenewalFailed
        }
    }

    override suspend fun renewBootUpToken(ignoreStateChecks: Boolean): SessionSuccessResponse {
        val sso = getSso() ?: return SessionSuccessResponse(null, null, StateHandlerSuccessStatus.USER_NOT_LOGGED_IN)
        return bootUp(sso, isBackground = true, success = StateHandlerSuccessStatus.RENEWED)
    }

    override suspend fun signOut2(isUnlink: Boolean): Boolean {
        val sso = getSso()
        // Without an SSO the service is not called and the result is false.
        val accepted = sso != null && repository.signOut(sso, getBootUp()) != null
        // Runs whatever the service answered, so the local session is cleared even when sign-out
        // fails.
        reset()
        return accepted
    }

    override suspend fun doBootUp(sso: Sso): SessionSuccessResponse {
        // Saved before the fetch, so the getSso read inside bootUp returns this SSO.
        saveSso(sso)
        return bootUp(sso, isBackground = false, success = StateHandlerSuccessStatus.BOOT_UP_SUCCESS)
    }

    override suspend fun sendTosRequest(accepted: Boolean) {
        repository.updateTos(TosRequest(accepted))
    }

    override suspend fun refreshSession(force: Boolean): SessionSuccessResponse {
        val bootUp = getBootUp()
        // A stored boot-up that has not expired is returned as READY with no network call, unless
        // force is set.
        if (!force && bootUp != null && !bootUp.isExpired()) {
            return SessionSuccessResponse(getSso(), bootUp, StateHandlerSuccessStatus.READY)
        }
        return syncSession()
    }

    override suspend fun validateSsoToken(key: String): Boolean {
        // The MTN comes from the SSO first, then from the boot-up's device; with neither, the
        // check fails.
        val mtn = getSso()?.mtn ?: getBootUp()?.findDevice()?.mtn ?: return false
        // True only for a non-blank key that differs from that MTN: with MTN 5551234, key 5551234
        // gives false and key 5559999 gives true.
        return key.isNotBlank() && mtn != key
    }

    override suspend fun checkSession(forceBootUp: Boolean, renew: Boolean): SessionSuccessResponse {
        var sso = getSso() ?: return SessionSuccessResponse(null, null, StateHandlerSuccessStatus.USER_NOT_LOGGED_IN)
        if (renew) {
            renewSsoToken(ignoreStateChecks = false)
            // If renewal left no SSO stored, the one read before renewal is kept.
            sso = getSso() ?: sso
        }
        val bootUp = getBootUp()
        // Checked before expiry, so a disallowed account is reported without a new boot-up, even
        // when forceBootUp is set.
        if (bootUp != null && bootUp.isAccountNotAllowed) {
            return SessionSuccessResponse(sso, bootUp, StateHandlerSuccessStatus.ACCOUNT_NOT_ALLOWED)
        }
        // A forced, missing or expired boot-up is fetched again in the background and reported as
        // RENEWED.
        if (forceBootUp || bootUp == null || bootUp.isExpired()) {
            return renewBootUpToken(ignoreStateChecks = false)
        }
        return SessionSuccessResponse(sso, bootUp, StateHandlerSuccessStatus.READY)
    }

    /** Fetches the boot-up for [sso] and stores it; [success] is the status of a usable one. */
    private suspend fun bootUp(sso: Sso, isBackground: Boolean, success: StateHandlerSuccessStatus): SessionSuccessResponse {
        val response = repository.fetchBootUp(sso, isBackground)
        // With no boot-up in the answer, nothing is saved and the previously stored boot-up is
        // returned with BOOT_UP_FAILURE.
        val bootUp: BootUp = response.bootUp
            ?: return SessionSuccessResponse(sso, getBootUp(), StateHandlerSuccessStatus.BOOT_UP_FAILURE)
        saveBootUp(bootUp)
        // For example, a renewal asking for RENEWED gets ACCOUNT_NOT_ALLOWED when the fetched
        // boot-up disallows the account.
        val status = if (bootUp.isAccountNotAllowed) StateHandlerSuccessStatus.ACCOUNT_NOT_ALLOWED else success
        return SessionSuccessResponse(getSso(), bootUp, status)
    }
}
