/*
 * Applies a callback result by kind. For kind 0, it writes the matched token and its expiry into
 * the shared session with a compare-and-set retry loop, so updates made concurrently are not lost.
 */
package app.config2

import app.json.JsonElement2
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import crsp.auth.Token as CrspToken
import crsp.auth.HydraToken
import kotlin.jvm.internal.Ref

/**
 * Kind 0 stores the token matching the current session's serial number into [ref0];
 * any other kind stores the received result into [ref0].
 */
class TokenLambda(val specCall: Int, val ref0: Ref.ObjectRef<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (specCall) {
            0 -> {
                val hydraToken = value as HydraToken
                // Blank serials never match. The comparison ignores case, so token "ab12" matches
                // router "AB12". A null session or router serial gives no match.
                val match: CrspToken? = hydraToken.tokens.firstOrNull { token ->
                    if (token.serNum.isBlank()) {
                        false
                    } else {
                        val session = CrspManager.sessionState.b
                        session?.routerSerialNo?.equals(token.serNum, ignoreCase = true) == true
                    }
                }
                if (match != null) {
                    val sessionData = CrspManager.sessionState
                    // Re-reads and retries until compareAndSet succeeds. A null session gives
                    // compareAndSet(null, null), so it stays null.
                    do {
                        val current: CrspSessionData? = sessionData.b
                    } while (!sessionData.compareAndSet(current, current?.copy(match.token, match.expiryIn)))
                    // ref0 changes only when a token matched. Otherwise it keeps its earlier
                    // value.
                    ref0.element = match.token
                }
            }
            else -> {
                // Any kind other than 0 expects a JsonElement2. Another type throws
                // ClassCastException, as the HydraToken cast does for kind 0.
                ref0.element = value as JsonElement2
            }
        }
    }
}
