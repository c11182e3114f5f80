/*
 * Holds one CacheLock built from loadToken and uses it on two paths. c attaches the lock's token
 * to outgoing requests, after awaiting any pending boot-up renewal once. a renews through
 * lockShared and counts any non-null result as success. Exceptions during renewal are swallowed
 * and reported as false.
 */
package app.cache

import app.dashboard.util.CommonUtils
import io.ktor.http.auth.HttpAuthHeader as AuthHeader
import io.ktor.client.plugins.auth.j_2
import app.jobs.RenewalJob
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder

/**
 * Adds the current token to requests and renews it after a 401.
 * Requests wait while a boot-up renewal is still pending.
 */
internal class HydraAuthProvider(
	private val loadToken: suspend (Boolean) -> String?,
) : j_2 {
	private val log =
		CommonUtils.createRequest(
			"HydraAuthProvider-COMMON",
			"name",
			"HydraAuthProvider-COMMON",
		)
	/**
	 * Set to null after the first request has awaited it, so later requests skip the wait.
	 */
	var bootUpDeferred: RenewalJob? = app.camera.SharedHelpers.bootUpRenewal

	/**
	 * Returned by [b] for every request.
	 */
	private val authRequired = true

	private val tokenRenewer =
		CacheLock(
			loadTokens = loadToken,
		)

	override suspend fun a(): Boolean =
		try {
			log.info("CRSP token renewal initiated due to 401")
			val response =
				tokenRenewer.lockShared(
					loadToken,
				)
			log.info("CRSP token renewal completed due to 401")
			response != null
		} catch (e: Exception) {
			false
		}

	override fun b(request: RequestBuilder): Boolean = authRequired

	override fun d(auth: AuthHeader) {
		// not used
	}

	override suspend fun c(request: RequestBuilder) {
		bootUpDeferred?.let {
			log.info(
				msg = "Stalling Common Lib API for the BootUp Renewal to be completed"
			)
			val result = it.await()
			if (result != null) {
				log.info(
					msg = "New CRSP token has been updated to proceeding Common Lib API calls"
				)
			} else {
				log.info(
					msg = "New CRSP token not available " +
						"and proceeding Common Lib API calls with old CRSP token",
				)
			}
			// clearToken runs whatever the renewal result was, and before the token is read below.
			tokenRenewer.clearToken()
			bootUpDeferred = null
			log.info(
				msg = "BootUp renewal has been completed and proceeding CRSP API call"
			)
		}
		val token = tokenRenewer.lockExclusive()
		if (token != null) {
			// Any existing Authorization value is removed first so the request carries only the
			// current token. A null token leaves the headers untouched.
			if (request.headers.contains("Authorization")) {
				request.headers.remove("Authorization")
			}
			request.headers.append("Authorization", token)
		}
	}
}
