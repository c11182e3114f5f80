/*
 * Puts a token into each request's Authorization header, loading it through TokenStore so that
 * concurrent requests share one load. a() deletes the stored token so the next request loads a
 * fresh one. It always returns true.
 */
package crsp.auth

import io.ktor.http.auth.HttpAuthHeader as AuthHeader
import com.pelvatix.vz_crsp_sdk_lib.model.AuthToken
import io.ktor.client.plugins.auth.j_2
import kotlinx.coroutines.CompletableDeferred as RenewalJob
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlinx.coroutines.CompletableDeferred

internal class CrspTokenAuthProvider(loadToken: suspend () -> AuthToken?) : j_2 {
  val tokenStore = TokenStore(loadToken)
  val enabled: Boolean = true

  override suspend fun a(): Boolean {
    // Only the first caller clears the token; concurrent callers wait for its result
    var refresh: RenewalJob<Boolean>?
    while (true) {
      refresh = tokenStore.pendingRefresh.value
      // A new deferred is installed only when none exists. A null in refresh therefore means this
      // caller won and does the clearing. Other callers await its result.
      if (tokenStore.pendingRefresh.compareAndSet(refresh, refresh ?: CompletableDeferred())) break
    }
    if (refresh != null) {
      return refresh.await()
    }
    tokenStore.clearToken()
    tokenStore.pendingRefresh.value?.complete(true)
    tokenStore.pendingRefresh.value = null
    return true
  }

  override fun b(request: RequestBuilder): Boolean = enabled

  override suspend fun c(request: RequestBuilder) {
    val token = tokenStore.fetchToken()
    token?.accessToken?.let { request.headers.set("Authorization", it.toString()) }
  }

  override fun d(auth: AuthHeader) {
    // no-op
  }
}
