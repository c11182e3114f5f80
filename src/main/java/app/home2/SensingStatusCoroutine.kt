/*
 * Validates the key through the session manager, which must be a SessionManagerImpl; on success it
 * signs out and stores the key with setMdn.
 */
package app.home2

import android.content.Context
import android.util.Pair
import app.session2.SessionManagerImpl
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.common.utils.FeatureFlags

class SensingStatusCoroutine(
    private val viewModel: AltaZaViewModel,
    private val key: String,
    private val context: Context,
) {
    suspend fun run() {
        val mdnStatus = (viewModel.sessionManager as SessionManagerImpl).validateSsoToken(key)
        if (mdnStatus) {
            DateTimeUtils.signOut(context, false, true)
            FeatureFlags.setMdn(key)
        }
        // Published whether validation passed or failed, so observers see both outcomes.
        viewModel.logData.value = Pair(key, mdnStatus)
    }
}
