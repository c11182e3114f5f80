/*
 * Shares one token load among concurrent callers through pendingLoad and holds pendingRefresh for
 * CrspTokenAuthProvider. After a successful load the completed deferred stays installed. Later
 * fetchToken calls return that result until clearToken deletes the stored preference and resets
 * pendingLoad.
 */
package crsp.auth

import atomic.TracedAtomicReference
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.vz_crsp_sdk_lib.model.AuthToken
import kotlinx.coroutines.CompletableDeferred as RenewalJob
import config.LazyHolder
import kotlinx.coroutines.CompletableDeferred

internal class TokenStore(val loadToken: suspend () -> AuthToken?) {
  val pendingLoad: TracedAtomicReference<RenewalJob<AuthToken?>?> = w9_2.f<RenewalJob<AuthToken?>?>(null)
  val pendingRefresh: TracedAtomicReference<RenewalJob<Boolean>?> = w9_2.f<RenewalJob<Boolean>?>(null)

  suspend fun fetchToken(): AuthToken? {
    // The first caller loads the token; later callers await the same result
    var existing: RenewalJob<AuthToken?>?
    var installed: RenewalJob<AuthToken?>
    while (true) {
      existing = pendingLoad.value
      installed = existing ?: CompletableDeferred()
      if (pendingLoad.compareAndSet(existing, installed)) break
    }
    if (existing != null) {
      return existing.await()
    }
    val token = try {
      loadToken()
    } catch (e: Throwable) {
      // The deferred is detached before it fails. Current waiters get the exception, and the next
      // call tries the load again.
      pendingLoad.compareAndSet(installed, null)
      installed.completeExceptionally(e)
      throw e
    }
    installed.complete(token)
    return token
  }

  fun clearToken() {
    val storage = LazyHolder.getInstance()
    val editor = storage.prefs.edit()
    editor.remove("in-home-access-token")
    editor.commit()
    // Retries until the reset to null succeeds against a concurrent install.
    while (true) {
      val current = pendingLoad.value
      if (pendingLoad.compareAndSet(current, null)) break
    }
  }
}
