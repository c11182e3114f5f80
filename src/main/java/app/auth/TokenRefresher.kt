/*
 * Keeps the SSO and BootUp tokens fresh for a single app-wide session holder and tells registered
 * listeners how each renewal ended. start and stop launch and cancel the two background jobs,
 * while the renew functions call the session holder and map what it returns onto an
 * SSORenewalStatus. That status is kept in one shared field: callers set it with setRenewalStatus,
 * and notifyStatusListeners pushes it to every callback and then resets it to TokenStatusNone.
 * renewSso and renewBootUp share one mutex, so an SSO renewal and a BootUp renewal never overlap,
 * and the next-renew-time helpers turn cached call timestamps into delays in milliseconds.
 */
package app.auth

import app.cache.ClientHolder
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import devices.config.DeviceConfigInfo
import storage.CacheQueries
import app.api.APIServiceImpl
import kotlinx.coroutines.CompletableDeferred as q_2
import k1.LoggerFactory
import app.session2.SessionManager as AccountProvider
import kotlin.coroutines.coroutineContext
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.network3.SessionRepository
import app.logging.Logger
import java.util.concurrent.CopyOnWriteArrayList as c_2

object TokenRefresher {
    // Logger
    internal val logger: Lazy<Logger> = LoggerFactory.lazyLogger(22)

    // Coroutine
    internal val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the job that start launches for SSO renewal; start and cancelSsoJob read and write it
     * without a lock.
     */
    private var ssoJob: Job? = null
    /**
     * Holds the job that start launches for BootUp renewal. It is left alone when start or stop
     * gets isSSOATSBootUpJob set to true.
     */
    private var bootUpJob: Job? = null

    // BootUp job timeout
    internal var bootUpTimeoutJob: Job? = null

    // Callbacks for SSO renew status
    private val statusListeners = c_2<SsoRenewalCallback>()

    // Current renewal status
    internal var renewalStatus: SSORenewalStatus = SSORenewalStatus.TokenRefresherNotStarted
        /**
         * Only setRenewalStatus can change it, so the logout cache clearing in that method happens
         * on every change.
         */
        private set

    // Mutex
    private val renewalMutex = Mutex()
    /**
     * Counts failed BootUp responses across calls to onBootUpResponse. A success resets it to
     * zero; nothing else in this object resets it.
     */
    private val bootUpRetryCount = atomic(0)

    // Start
    fun start(renewalJob: q_2<Pair<String, Long>?>?, isSSOATSBootUpJob: Boolean = false) {
        logger.value.info("Token refresher started and isSSOOnly -> $isSSOATSBootUpJob")
        // Trigger SSO renew job
        if (ssoJob == null || ssoJob?.isActive != true) {
            // A new SSO job is launched only when there is none or the old one has finished or
            // been cancelled, so repeated start calls never run two SSO jobs at once.
            ssoJob = scope.launch(block = SsoRenewalCoroutine())
        }

        // Trigger BootUp renew job if SSO alone is not required
        if (!isSSOATSBootUpJob) {
            // The renewalJob deferred is passed only to the BootUp coroutine. With
            // isSSOATSBootUpJob set to true it is ignored.
            if (bootUpJob == null || bootUpJob?.isActive != true) bootUpJob =
                scope.launch(block = BootUpRenewalCoroutine(renewalJob))
        }
    }

    // Manual Stop
    fun stop(isSSOATSBootUpJob: Boolean = false) {
        logger.value.info("Token refresher stopped and isSSOOnly -> $isSSOATSBootUpJob")
        try {
            logger.value.info("TokenRefresher::stop entry")
            // Cancels the jobs before publishing TokenRefresherStopped. The notify call then sets
            // the status back to TokenStatusNone, unless the session is an ATS BootUp one.
            cancelSsoJob()
            if (!isSSOATSBootUpJob) cancelBootUpJob()
            setRenewalStatus(SSORenewalStatus.TokenRefresherStopped)
            notifyStatusListeners()
        } catch (e: Exception) {
            logger.value.error(e.message.toString())
        }
    }

    // Restart SSO job only
    fun restart() {
        logger.value.info("Token refresher restarted and isSSOOnly -> true")
        // Passing true to stop and start restarts only the SSO job; a running BootUp job keeps
        // running.
        stop(true)
        start(null, true)
    }

    /**
     * Update renewal status
     */
    fun setRenewalStatus(renewalStatus: SSORenewalStatus) {
        if (renewalStatus == SSORenewalStatus.InitiateLogout) {
            // On logout the cached BootUp data is emptied and its last-call timestamp is set to 0.
            // A later getBootUpNextRenewTime then measures a very large delta and returns 0,
            // meaning renew at once.
            CacheQueries.putAuth("bootup", "")
            CacheQueries.putAuth("last_boot_up_call_timestamp", "0")
        }
        logger.value.info("TokenRefresher:: Renewal Status Changed - ${renewalStatus.name}")
        this@TokenRefresher.renewalStatus = renewalStatus
    }

    // BootUp job cancel
    fun cancelBootUpJob() {
        bootUpJob?.let {
            it.cancel("TokenRefresher-BootUp:: Job cancelled by application")
        }
        bootUpJob = null
    }

    // SSO job cancel
    fun cancelSsoJob() {
        ssoJob?.let {
            it.cancel("TokenRefresher-SSO:: Job cancelled by application")
        }
        ssoJob = null
    }

    // Notify status listeners
    fun notifyStatusListeners(receivedData: RenewedToken? = null) {
        // For ATS BootUp sessions no listener is called and the status is not reset, so the stored
        // status stays as it was.
        val isSsoAtsBootUp = AccountProvider.getInstance().sso?.isAtsBootUp == true
        if (isSsoAtsBootUp) return
        // Iterating the copy-on-write list works on a snapshot, so a listener can add or remove
        // listeners during onStatus without an exception.
        statusListeners.forEach {
            it.onStatus(renewalStatus, receivedData)
        }
        // Reset status to none after notifying api clients
        setRenewalStatus(SSORenewalStatus.TokenStatusNone)
    }

    // Add a status listener
    fun addStatusListener(statusCallback: SsoRenewalCallback) {
        statusListeners.add(statusCallback)
        logger.value.info(
            "TokenRefresher:: No of notifiers are ${statusListeners.size} and $statusListeners"
        )
    }

    // Remove the status listener
    fun removeStatusListener(statusCallback: SsoRenewalCallback) {
        statusListeners.remove(statusCallback)
        logger.value.info(
            "TokenRefresher:: No of notifiers are ${statusListeners.size} and $statusListeners"
        )
    }

    // On BootUp healthy response
    fun onBootUpResponse(poResponse: SessionSuccessResponse, renewTriggered: Boolean) {
        // READY and USER_NOT_LOGGED_IN end the method at once: they change no status, notify no
        // one and leave the retry counter alone.
        if (poResponse.stateHandlerSuccessStatus == StateHandlerSuccessStatus.READY || poResponse.stateHandlerSuccessStatus == StateHandlerSuccessStatus.USER_NOT_LOGGED_IN) return
        logger.value.info("BootUp failure count ${bootUpRetryCount.value}")
        // Construct renew status
        val status = when (poResponse.stateHandlerSuccessStatus) {
            StateHandlerSuccessStatus.RENEWED -> SSORenewalStatus.BootUpTokenRenewalSuccess
            StateHandlerSuccessStatus.INVALID -> SSORenewalStatus.InitiateLogout
            else -> {
                SSORenewalStatus.BootUpTokenRenewalFailed
            }
        }
        if (status == SSORenewalStatus.BootUpTokenRenewalFailed) {
            // Retry logic
            if (bootUpRetryCount.incrementAndGet() < 3) return
        }

        // Reset
        if (status == SSORenewalStatus.BootUpTokenRenewalSuccess) while (!bootUpRetryCount.compareAndSet(
                bootUpRetryCount.value, 0
            )
        ) {
        }

        // A success is only notified when the renewal was triggered
        if (!renewTriggered && status == SSORenewalStatus.BootUpTokenRenewalSuccess) return

        // Update status and notify listeners
        setRenewalStatus(status)
        // INVALID maps to InitiateLogout, which also clears the cached BootUp entries inside
        // setRenewalStatus before the listeners hear about it.
        notifyStatusListeners()
    }

    // On BootUP renewal completed
    fun onBootUpRenewCompleted(renewedToken: RenewedToken?) {
        logger.value.info("BootUp API renew completed")
        // Cancelling the timeout job first stops it from acting on a renewal that has already
        // finished.
        bootUpTimeoutJob?.let { it.cancel("BootUp renew completed and bootUpRenewTimeoutJob cancelled") }
        bootUpTimeoutJob = null
        // Update the status and notify callbacks
        setRenewalStatus(SSORenewalStatus.BootUpTokenRenewalCompleted)
        // Only this path passes the renewed token to listeners; every other notification sends
        // null.
        notifyStatusListeners(renewedToken)
        logger.value.info("BootUp API renew status notified to api clients")
    }

    // Renew SSO
    suspend fun renewSsoSession(): SSORenewalStatus {
        // Does not take renewalMutex, so it can run alongside renewSso or renewBootUp.
        val account = AccountProvider.getInstance()
        // Renew SSO
        val status = account.renewSsoToken(ignoreStateChecks = true)

        // If fails, return
        if (status != SSORenewalStatus.TokenRenewalFailed && status != SSORenewalStatus.InitiateLogout) {
            // Check user info cookie
            val userInfo = account.bootUp
            // The cookie check applies only to wireline accounts that have a selected device. Any
            // other account returns the renewal status unchanged.
            val isValidWireLineAccount = userInfo?.selectedDevice != null && userInfo.getLineOfBusiness() == LineOfBusiness.WIRELINE
            if (!isValidWireLineAccount) return status
            val isUserInfoCookieAvailable =
                !(CacheQueries.getAuth("user_info_cookie")?.value.isNullOrBlank())
            // Call user info fetch alone
            if (!isUserInfoCookieAvailable) {
                // A SessionRepository is built only when the cookie is missing, using the logging
                // auth client and the plain client.
                val sessionRepository = SessionRepository(DeviceConfigInfo(), APIServiceImpl(ClientHolder.loggingAuthClient), APIServiceImpl(
                    ClientHolder.plainClient))
                userInfo?.let { sessionRepository.sendUserInfoCookie(bootUp = it) }
                val isCookieAvailable =
                    !(CacheQueries.getAuth("user_info_cookie")?.value.isNullOrBlank())
                // The cache is read again after the send, and a renewal without a cookie is
                // reported as TokenRenewalFailed even when the SSO token itself was renewed.
                if (!isCookieAvailable) return SSORenewalStatus.TokenRenewalFailed
            }
        }

        // Return renewal status
        return status
    }

    // SSO renew
    suspend fun renewSso(): SSORenewalStatus {
        // The shared mutex keeps this from running while renewBootUp holds the lock.
        renewalMutex.withLock {
            logger.value.info("TokenRefresher::SSO Token renew initiated")
            val account = AccountProvider.getInstance()
            val sso = account.sso
            val bootUp = account.bootUp
            // Skipped, not failed, when either part of the session is missing, so callers can tell
            // that no network call was made.
            if (sso == null || bootUp == null) {
                logger.value.info("TokenRefresher-SSO::Token renew skipped due to invalid user session")
                return SSORenewalStatus.TokenRenewalSkipped
            }
            val status = account.renewSsoToken(ignoreStateChecks = false)
            logger.value.info("TokenRefresher-SSO::Renewal Status - $status")
            return status
        }
    }

    // BootUp API renew
    suspend fun renewBootUp(): SSORenewalStatus {
        // Holds the shared mutex for all attempts, so an SSO renewal waits until the BootUp
        // retries are done.
        renewalMutex.withLock {
            var status = SSORenewalStatus.BootUpTokenRenewalFailed
            val retryCount = atomic(0)
            // At most three attempts, with no delay between them. If the coroutine is cancelled
            // before the first attempt, the initial BootUpTokenRenewalFailed is returned.
            while (coroutineContext.isActive && retryCount.getAndIncrement() < 3) { // Run while active and retries remain
                status = renewBootUpSession()
                when (status) {
                    SSORenewalStatus.BootUpTokenRenewalSuccess -> {
                        logger.value.info("TokenRefresher-BootUp:: BootUp is success")
                        // Setting the counter to 3 makes the loop's next check fail. Success,
                        // skipped and logout all end the retries this way, so only a failure leads
                        // to another attempt.
                        while (true) if (retryCount.compareAndSet(retryCount.value, 3)) break // Stop further retries
                    }

                    SSORenewalStatus.TokenRenewalSkipped -> {
                        while (true) if (retryCount.compareAndSet(retryCount.value, 3)) {
                            logger.value.info("TokenRefresher-BootUp:: BootUp is renewal skipped, might be SSO or BootUp not available")
                            break
                        }
                    }

                    SSORenewalStatus.InitiateLogout -> {
                        while (true) if (retryCount.compareAndSet(retryCount.value, 3)) {
                            logger.value.info("TokenRefresher-BootUp:: BootUp is failed and app forcefully logout")
                            break
                        }
                    }

                    else -> {
                        logger.value.info("TokenRefresher-BootUp:: BootUp is failed")
                    }
                }
                logger.value.info("TokenRefresher-BootUp:: BootUp retry count is $retryCount")
            }
            // Returns the status of the last attempt; after three failures that is
            // BootUpTokenRenewalFailed.
            return status
        }
    }

    // BootUp API renew
    suspend fun renewBootUpSession(): SSORenewalStatus {
        try {
            logger.value.info("TokenRefresher-BootUp::Token renew initiated")
            val account = AccountProvider.getInstance()
            val sso = account.sso
            val bootUp = account.bootUp
            if (sso == null || bootUp == null) {
                logger.value.info("TokenRefresher-BootUp::BootUp Token renew skipped due to invalid user session")
                return SSORenewalStatus.TokenRenewalSkipped
            }
            val response = account.renewBootUpToken(ignoreStateChecks = false)
            return when (response.stateHandlerSuccessStatus) {
                StateHandlerSuccessStatus.RENEWED -> {
                    logger.value.info("TokenRefresher-BootUp:: Token renewed")
                    SSORenewalStatus.BootUpTokenRenewalSuccess
                }

                // Unlike onBootUpResponse, which ignores READY, this path counts READY as a
                // successful renewal.
                StateHandlerSuccessStatus.READY -> {
                    logger.value.info("TokenRefresher-BootUp:: Token renewed")
                    SSORenewalStatus.BootUpTokenRenewalSuccess
                }

                StateHandlerSuccessStatus.INVALID -> SSORenewalStatus.InitiateLogout
                else -> {
                    logger.value.info("TokenRefresher-BootUp::BootUp Token renew failed")
                    SSORenewalStatus.BootUpTokenRenewalFailed
                }
            }
        } catch (e: Exception) {
            // Any exception thrown by the session holder is reported as a normal failure, so
            // renewBootUp retries it like a failed response.
            return SSORenewalStatus.BootUpTokenRenewalFailed
        }
    }

    // Get next renew time of SSO
    fun getSsoNextRenewTime(sso: Sso?): Long {
        val defaultExpiry = 120L // 2 minute in seconds
        // A missing or non-numeric expiryIn falls back to 120 seconds. Because the offset is also
        // 120 seconds, that fallback always yields a delay of 0.
        val expiry = sso?.expiryIn?.toLongOrNull()?.let { it } ?: defaultExpiry
        val lastRenewTimestamp =
            CacheQueries.getAuth(key = "last_sso_call_timestamp")?.value?.toLongOrNull()
        return computeRemainingExpiry(
            type = "SSO",
            expiryTime = expiry,
            offset = 2 * 60L,
            lastRenewTimeStampInMils = lastRenewTimestamp
        )
    }

    // Get next renew time of BootUp
    fun getBootUpNextRenewTime(bootUp: BootUp?): Long {
        val defaultExpiry = 1800L // 30 minutes in seconds
        // A null expiresIn falls back to 1800 seconds, and the check on the next lines also
        // replaces zero or negative values with 1800.
        val expiry = bootUp?.findDevice()?.token?.expiresIn.let { it?.toLong() } ?: defaultExpiry
        logger.value.info("TokenRefresher-BootUp:: getBootUpNextRenewTime -> Expiry time from bootUp Data is $expiry")
        val expiryTime = if (expiry > 0L) expiry else defaultExpiry
        val lastRenewTimestamp =
            CacheQueries.getAuth(key = "last_boot_up_call_timestamp")?.value?.toLongOrNull()
        return computeRemainingExpiry(
            type = "BootUp",
            expiryTime = expiryTime,
            offset = 5 * 60L,
            lastRenewTimeStampInMils = lastRenewTimestamp
        )
    }

    // Helper to implement time logic
    fun computeRemainingExpiry(
        type: String,
        expiryTime: Long,
        offset: Long,
        lastRenewTimeStampInMils: Long?
    ): Long {
        val currentTimeStamp = System.currentTimeMillis()
        logger.value.info("TokenRefresher-$type:: Current timestamp $currentTimeStamp millis")
        // With no stored timestamp the delta is 0, so the full expiry minus the offset is used.
        val lastRenewTimestamp = lastRenewTimeStampInMils ?: currentTimeStamp
        logger.value.info("TokenRefresher-$type:: Last call timestamp $lastRenewTimestamp millis")
        val deltaAPICallTime = (currentTimeStamp - lastRenewTimestamp) / 1000
        logger.value.info("TokenRefresher-$type:: Delta time $deltaAPICallTime secs")
        logger.value.info("TokenRefresher-$type:: Expiry time with offset $expiryTime secs")
        val offsetExpiryTime = expiryTime - offset
        logger.value.info("TokenRefresher-$type:: Expiry time with offset of $offset -> $offsetExpiryTime secs")
        // Worked example for BootUp: expiry 1800 and offset 300 give 1500 seconds. A last call 600
        // s ago leaves 900 s, returned as 900000 ms. A negative delta (clock moved back) or one
        // above 1500 gives 0.
        val actualExpiryTime = if (deltaAPICallTime in 0..offsetExpiryTime) {
            offsetExpiryTime - deltaAPICallTime
        } else 0L
        logger.value.info("TokenRefresher-$type:: Actual Expiry time $actualExpiryTime secs")
        // The result goes from whole seconds to milliseconds; the earlier division by 1000 already
        // dropped any fraction of a second.
        return actualExpiryTime * 1000 // returns in ms
    }
}
