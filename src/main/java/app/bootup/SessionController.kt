/*
 * Drives session boot-up for the home screen and publishes its outcomes as LiveData. Callers first
 * hand in a HomeViewModel through initializeSession or validateOrInitializeSession. The latter
 * either reloads the session through the ModuleInitializer, with this controller as the
 * StateCallback, or starts BootInitializer with a ModuleErrorReporter built from the same pair.
 * Results come back through invoke/handleBootResponse, which publishes them on bootUpResponse and,
 * for logins, first completes the stored view model's init job. The EULA and first-launch checks
 * combine SecureStorage and CacheQueries values with the boot-up and SSO data held by
 * SessionManagerImpl.
 */
package app.bootup

import androidx.lifecycle.MutableLiveData as j0_2
import app.home.HomeViewModel
import app.session2.ModuleErrorReporter
import app.session2.ModuleInitializer
import app.session2.SessionInfo
import app.session2.SessionManager
import app.session2.SessionManagerImpl
import app.session2.StateCallback
import app.storage.SecureStorage
import app.storage.SharedInstanceHolder
import com.pelvatix.homeapp.common.utils.AppConfigFactory
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.session.models.SessionErrorResponse
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import app.onboarding.LazyProvider
import logging.TaggedLogger
import services.ServiceLocator
import storage.CacheQueries
import kotlinx.coroutines.runBlocking

/**
 * ViewModel to manage session boot up
 */
class SessionController(
    val sessionManager: SessionManager,
    private val stateHandler: ModuleInitializer,
    private val sessionInfo: SessionInfo
) : BaseAndroidViewModel(), StateCallback {

    /**
     * Both session entry points store it, and handleBootResponse completes its initJob on login;
     * while it is null that step is skipped.
     */
    var appViewModel: HomeViewModel? = null
    /**
     * Holds the eula_accepted flag that isEulaAccepted reads first.
     */
    val keyValueStore: SecureStorage = SharedInstanceHolder.getInstance()

    /**
     * Private backing for bootUpResponse; only handleBootResponse sets it, and only for boot or
     * login successes.
     */
    private val bootResponse = j0_2<SessionSuccessResponse>()
    private val sessionStateData = j0_2<Boolean>()
    private val accountStatusData = j0_2<Boolean>()
    private val firstTimeData = j0_2<Boolean>()
    private val firstTimeAlias = firstTimeData
    private val loginStatusData = j0_2<Boolean>()
    private val loginStatusAlias = loginStatusData
    private val accountStatusAlias = accountStatusData

    /**
     * Set by setFirstTimeSetupCompleted, which also persists the inverse of the same value as the
     * first-launch flag.
     */
    val firstTimeSetupData = j0_2<Boolean>()

    /** The router the user picked as the default one. */
    val defaultRouter = j0_2<Device>()

    /** Posts true once the user accepted the EULA. */
    val eulaAccepted = j0_2<Boolean>()
    private val loadingData = j0_2<Boolean>()

    public override val logger: TaggedLogger by LazyProvider.provide(1)

    private val serviceLocator: ServiceLocator = ServiceLocator.getInstance()

    /** The app's log file manager, to start a log upload with. */
    val config: app.logging.AppLoggerFactory
        get() = app.logging.AppLoggerFactory.getUploadHandler()

    private val connectionObserver = TopicsFetcher(
        this
    )


    @Suppress("EXPERIMENTAL_API_USAGE")
    fun initializeSession(
        idToken: Sso,
        appViewModel: HomeViewModel,
    ) {
        this.appViewModel = appViewModel
        // The action gets this controller, the token and the view model and is invoked inside the
        // lifecycle-bound launch, so boot-up runs asynchronously and this call returns at once.
        launchInLifecycle { DoBootUpAction(
            this@SessionController,
            idToken,
            appViewModel
        )() }
    }

    /**
     * Stores the opposite of the argument under "app_first_launch": passing true stores "false",
     * so needsAccountSetup returns false on later launches. Because setValue is used, the call
     * must come from the main thread.
     */
    fun setFirstTimeSetupCompleted(isSetupCompleted: Boolean) {
        logger.error("FirstTime setup completed=$isSetupCompleted")
        firstTimeSetupData.setValue(isSetupCompleted)
        CacheQueries.putPersistent(
            "app_first_launch",
            (!isSetupCompleted).toString()
        )
    }

    /** Accepts the terms of use: sends the acceptance, stores it and posts it ([EulaAcceptedAction]). */
    fun acceptMobileEula() {
        launchInLifecycle { EulaAcceptedAction(this@SessionController)() }
    }

    /** Reads ahead whether the terms are already accepted ([isEulaAccepted]) and, if so, posts it on [eulaAccepted]. */
    fun prefetchEula() {
        // Only ever posts true; when the terms are not accepted nothing is posted, so observers
        // keep their previous value.
        if (isEulaAccepted()) eulaAccepted.setValue(true)
    }

    /**
     * The stored flag wins, and the boot-up's isTos decides only when that flag is false or
     * missing; a missing boot-up counts as not accepted. sessionManager must be a
     * SessionManagerImpl, or the cast throws ClassCastException.
     */
    fun isEulaAccepted(): Boolean {
        val isEulaAccepted =
            keyValueStore.getBoolean("eula_accepted") ?: false
        return if (isEulaAccepted) {
            true
        } else {
            val bootUp = (sessionManager as SessionManagerImpl).getBootUp()

            bootUp?.isTos == true
        }
    }

    /**
     * True only on a first launch with no usable access token. The flag is parsed strictly, so a
     * missing entry or any text other than "true" or "false" counts as a first launch. A stored
     * "false" returns false without reading the SSO. A stored "true" with a null or empty access
     * token returns true.
     */
    fun needsAccountSetup(): Boolean {
        val isFirstLaunch =
            CacheQueries.getPersistent("app_first_launch")?.value?.toBooleanStrictOrNull()
                ?: true
        if (isFirstLaunch) {
            val sso = (sessionManager as SessionManagerImpl).getSso()

            if (sso?.accessToken.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /** The state of the session's modules: handled as a boot-up response. */
    operator fun invoke(result: SessionSuccessResponse?) = handleBootResponse(result)

    fun handleBootResponse(result: SessionSuccessResponse?) {
        logger.error("stateResponse:result=$result")
        // A null result falls into the else branch, which only logs and changes no LiveData.
        when (result?.stateHandlerSuccessStatus) {
            StateHandlerSuccessStatus.BOOT_SUCCESS, StateHandlerSuccessStatus.BOOT_UP_SUCCESS, StateHandlerSuccessStatus.BOOT_DOWN_SUCCESS -> {
                bootResponse.setValue(result)
            }

            // runBlocking runs both steps on the calling thread before returning, which keeps
            // setValue on the caller's (main) thread as LiveData requires.
            StateHandlerSuccessStatus.LOGIN_SUCCESS_REQUIRE_ACCOUNT, StateHandlerSuccessStatus.LOGIN_SUCCESS -> {
                // Completes the app view model's init job before publishing the response.
                runBlocking {
                    appViewModel?.let {
                        it.initJob.complete()
                    }
                    bootResponse.setValue(result)
                }
            }

            else -> {
                logger.error("Boot Response: ${result?.stateHandlerSuccessStatus}")
            }
        }
    }


    /**
     * If BootInitializer already reports completion, only the session is reloaded; otherwise a
     * full initialization starts, and its failures reach the ModuleErrorReporter. appViewModel is
     * replaced first so that later login handling completes the new view model's job.
     */
    fun validateOrInitializeSession(shouldForce: Boolean,  appViewModel: HomeViewModel,) {
        this.appViewModel = appViewModel

        logger.error("**validateOrInitializeSession()  **")
        launchInLifecycle {
            val appInfo = AppConfigFactory.createAppInfo()
            val isCompleted = BootInitializer.isCompleted()
            if (isCompleted) {
                stateHandler.loadSession(this@SessionController)
            } else {
                BootInitializer.initialize(
                    config = appInfo,
                    reporter = ModuleErrorReporter(stateHandler, this@SessionController)
                )
            }
        }
    }

    /** The error of a failed initialization step (see ModuleErrorReporter). */
    val sessionError = j0_2<SessionErrorResponse?>()

    /** The boot-up answers of the session, for the screens that wait on them. */
    val bootUpResponse: j0_2<SessionSuccessResponse>
        get() = bootResponse

    /** Whether [bootUp]'s account is complete, as the companion's [Companion.isAccountComplete]. */
    fun isAccountComplete(bootUp: BootUp?): Boolean = Companion.isAccountComplete(bootUp)

    companion object {
        // Complete when either status equals "ACCOUNT_STATUS_COMPLETE" ignoring case, with
        // wlsStatus checked first. A wlsStatus of "account_status_complete" returns true whatever
        // wlnStatus holds; a null bootUp, or two other statuses, gives false.
        fun isAccountComplete(bootUp: BootUp?): Boolean {
            if (bootUp?.wlsStatus?.equals("ACCOUNT_STATUS_COMPLETE", ignoreCase = true) == true) {
                return true
            }
            if (bootUp?.wlnStatus?.equals("ACCOUNT_STATUS_COMPLETE", ignoreCase = true) == true) {
                return true
            }
            return false
        }
    }
}
