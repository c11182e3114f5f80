package app.home2

import android.content.Context
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.common.utils.FeatureFlags
import storage.CacheQueries

class SkipSsoCoroutine(
    private val context: Context,
    private val viewModel: AltaZaViewModel,
) {
    suspend fun run() {
        // Only the Boolean returned by signOut decides whether the reset below runs; the same call
        // appears in SensingStatusCoroutine.
        val skipSsoToggleMode = DateTimeUtils.signOut(context, false, true)
        if (skipSsoToggleMode) {
            // Clear the stored number and turn the skip-SSO flag off everywhere it is kept
            FeatureFlags.setMdn("")
            FeatureFlags.atsSettings.putBoolean("skip_sso_enabled", false)
            CacheQueries.putPersistent("skip_sso_enabled", false.toString())
            // bootUpState is set only when the reset ran.
            viewModel.bootUpState.setValue(true)
        }
    }
}
