package app.actions

import android.app.AlertDialog
import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.Fragment
import com.pelvatix.homeapp.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session2.SessionManager
import com.dorrotro.android.client.appsdk.ResultType
import com.dorrotro.android.client.appsdk_plus.IAppSDKPlus
import com.dorrotro.android.client.appsdk_plus.SessionData
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthResponse
import com.pelvatix.vz_common_mw_lib.biometrics.fido.service.FidoBiometricsUtils
import logging.TaggedLogger
import storage.CacheQueries

/**
 * Biometric (FIDO) registration and login. The work itself is in the extension functions of this
 * package (fidoRegister, fidoAuthenticate, deleteRegistrations, notifyBiometricsStatus,
 * fidoAuthResponseJob); results are posted to the events below.
 */
class FidoViewModel(context: Context, private val sessionManager: SessionManager) : ViewModel() {

    val logger: TaggedLogger by lazy(LazyConfigSupplier(0) as () -> TaggedLogger)

    /** The SDK configuration, built on first use (see [LazyConfigSupplier] selector 1). */
    val appSdkPlusConfigLazy: Lazy<Any?> = lazy(LazyConfigSupplier(1))

    /** The SDK itself, built from [appSdkPlusConfigLazy] and the application context on first use. */
    @Suppress("UNCHECKED_CAST")
    val appSdk: Lazy<IAppSDKPlus> = lazy(DispatchFunction0(0, this, context.applicationContext) as () -> IAppSDKPlus)

    val registerResultEvent = MutableLiveData<ConsumableEvent<ResultType>>()
    val deleteRegistrationEvent = MutableLiveData<ConsumableEvent<ResultType>>()

    /** Posted when the biometrics registration sheet closes, for the screen that opened it. */
    val biometricResultEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** The authentication result paired with the session value under [sessionDataKey]. */
    val authResultEvent = MutableLiveData<ConsumableEvent<Pair<ResultType, String?>>>()

    /** The tokens the backend returned for the authenticated challenge (null when the call failed). */
    val authResponseEvent = MutableLiveData<ConsumableEvent<FidoAuthResponse?>>()

    val registrationState: LiveData<ConsumableEvent<ResultType>> get() = registerResultEvent
    val authenticationState: LiveData<ConsumableEvent<Pair<ResultType, String?>>> get() = authResultEvent
    val resultData: LiveData<ConsumableEvent<Pair<ResultType, String?>>> get() = authResultEvent
    val errorData: LiveData<ConsumableEvent<FidoAuthResponse?>> get() = authResponseEvent

    /** Whether the registration sheet should open; it is shown once and the opt-outs are kept. */
    var showBiometricRegistration: Boolean =
        !isBiometricEnabled() &&
            CacheQueries.getPersistent(SHOW_REGISTRATION_KEY)?.value != false.toString() &&
            CacheQueries.getPersistent(FIDO_SHOW_REGISTRATION_KEY)?.value != false.toString()

    /** Set once the terms page was opened from the registration sheet. */
    var tncLinkOpened = false

    /** The key under which the server's session data carries the value sent on to the backend. */
    val sessionDataKey: String = "fidoPayload"

    /** Session values for the SDK: the signed-in user. */
    fun sessionData(): SessionData = SessionData().apply {
        sessionManager.getUserId()?.let { put(USER_NAME_KEY, it) }
    }

    fun buildRegistrationRequest(): SessionData = sessionData()

    fun buildAuthRequest(): SessionData = sessionData()

    /** True when this device holds a registration (its FIDO data was saved after registering). */
    fun isBiometricEnabled(): Boolean = isBiometricAvailable()

    /**
     * A failure that says the registration is gone, on the server or on the device, makes the
     * registration sheet be offered again.
     */
    fun handleAuthFailure(resultType: ResultType) {
        when (resultType) {
            ResultType.SERVER_REG_NOT_FOUND,
            ResultType.SERVER_USER_NOT_FOUND,
            ResultType.KEY_DISAPPEARED_PERMANENTLY,
            ResultType.USER_NOT_ENROLLED -> {
                logger.info("Registration no longer valid ($resultType), offering registration again")
                showBiometricRegistration = true
            }
            else -> Unit
        }
    }

    /** True when the device has a biometric enrolled that can authenticate. */
    fun isBiometricReady(context: Context): Boolean =
        context.getSystemService(BiometricManager::class.java)?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /** Tells the user biometrics must be set up on the device before biometric login. */
    fun showBiometricSetupAlert(fragment: Fragment) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.biometrics)
            .setMessage(R.string.biometric_not_set_up)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        private const val SHOW_REGISTRATION_KEY = "biometrics_show_registration"
        private const val FIDO_SHOW_REGISTRATION_KEY = "fido_show_registration"
        private const val USER_NAME_KEY = "username"

        /** Biometric login is offered only once a registration was saved on this device. */
        @JvmStatic
        fun isBiometricAvailable(): Boolean =
            try {
                FidoBiometricsUtils.loadFidoData() != null
            } catch (e: Exception) {
                false
            }
    }
}
