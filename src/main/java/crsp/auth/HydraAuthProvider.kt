/*
 * Puts a TokenCache token into each request's Authorization header. a() renews through refToken
 * and reports whether a token came back. When bootUpRenewal is set, c() first waits for it. It
 * then writes the token whose serNum matches the session's router serial into
 * CrspManager.sessionState. After that it resets the cache's queue and pending values and clears
 * bootUpRenewal, so later requests skip the wait.
 */
package crsp.auth

import io.ktor.http.auth.HttpAuthHeader as AuthHeader
import io.ktor.client.plugins.auth.j_2
import kotlinx.coroutines.CompletableDeferred as RenewalResultJob
import logging3.Logger2
import ss.LogTagFactory
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.config2.CrspManager

internal class HydraAuthProvider(loadToken: suspend () -> String?, refToken: suspend () -> String?) :
  j_2 {
  val logger = Logger2().apply { tag = LogTagFactory.forName("HydraAuthProvider-CRSP") }

  val tokenStore = TokenCache(loadToken)

  val enabled: Boolean = true
  val renewCrspToken: suspend () -> String? = refToken
  var bootUpRenewal: RenewalResultJob<HydraToken?>? = null

  override suspend fun a() =
    try {
      logger.info("CRSP token renewal initiated due to 401")
      val newToken = tokenStore.acquireWith(renewCrspToken)
      logger.info("CRSP token renewal completed due to 401")
      newToken != null
    } catch (e: Exception) {
      false
    }

  override fun b(request: RequestBuilder): Boolean = enabled

  override suspend fun c(request: RequestBuilder) {

    val renewal = bootUpRenewal
    if (renewal != null) {
      logger.info("Stalling CRSP API for the BootUp Renewal to be completed")
      val renewedHydraToken = renewal.await()

      if (renewedHydraToken != null) {

        // Blank serials are skipped and case is ignored. A null session state never matches, so no
        // token is chosen.
        fun getNewTokenWith(): Token? =
          renewedHydraToken.tokens.firstOrNull { crspToken ->
            crspToken.serNum.isNotBlank() &&
              CrspManager.sessionState.value?.routerSerialNo.equals(
                crspToken.serNum,
                ignoreCase = true,
              ) == true
          }

        getNewTokenWith()?.let { newToken ->
          while (true) {
            val current = CrspManager.sessionState.value
            val updated = current?.copy(authToken = newToken.token, tokenExpiry = newToken.expiryIn)
            if (CrspManager.sessionState.compareAndSet(current, updated)) break
          }
        }
        logger.info("New CRSP token has been updated to proceeding CSRP API calls")
      } else {
        logger.info("New CRSP token not available and proceeding " + "CSRP API calls with old CRSP token")
      }

      tokenStore.queue.value = null
      tokenStore.pending.value = null
      bootUpRenewal = null
      logger.info("BootUp renewal has been completed and proceeding CRSP API call")
    }

    tokenStore.acquire()?.let { token ->
      if (request.headers.contains("Authorization")) {
        // Removing the header first leaves exactly one Authorization value after the append.
        request.headers.remove("Authorization")
      }
      request.headers.append("Authorization", token.toString())
    }
  }

  override fun d(auth: AuthHeader) {
    // no-op
  }
}
