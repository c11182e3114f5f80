package app.camera

import app.jobs.RenewalJob
import app.network.NetworkModeController
import app.session2.SessionManager
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import io.ktor.http.URLBuilder
import io.ktor.http.Url

/** Helpers shared by the repositories and HTTP clients. */
object SharedHelpers {
    /**
     * The boot-up renewal that new auth providers of the HTTP clients wait for before they send
     * their first request; [resetAuthProviders] sets it each time the app comes to the foreground.
     */
    @Volatile
    @JvmStatic
    var bootUpRenewal: RenewalJob = null

    @JvmStatic
    fun resetAuthProviders(renewal: RenewalJob) {
        bootUpRenewal = renewal
    }

    /** Whether the phone is on the home network, so the router is reached directly. */
    @JvmStatic
    fun isInHomeNetwork(): Boolean = NetworkModeController.modeRef.value == NetworkMode.IH

    @get:JvmName("inHomeNetwork")
    val isInHomeNetwork: Boolean
        get() = isInHomeNetwork()

    @JvmStatic
    fun parseUrl(url: String): Url = Url(url)

    /** The URL [url] builds, as text. */
    @JvmStatic
    fun buildUrl(url: URLBuilder): String = url.buildString()

    /**
     * [SessionManager.checkSession] with its arguments, where a set bit of [defaults] (1: the
     * first, 2: the second) takes that argument's default (false) instead.
     */
    @JvmStatic
    suspend fun callWithDefaults(provider: SessionManager, forceBootUp: Boolean, renew: Boolean, defaults: Int): SessionSuccessResponse =
        provider.checkSession(
            if (defaults and 1 != 0) false else forceBootUp,
            if (defaults and 2 != 0) false else renew
        )
}
