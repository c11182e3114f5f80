/*
 * Builds a fresh SSOLoginViewModel from the session manager singleton and the remote config
 * service, then runs parseSsoUri on a link. The Sso posted to resultLiveData is read back by
 * consuming the ConsumableEvent. Links carrying only one of the uid and expiresin parameters, and
 * a null link, must all report Failure.
 */
package auth.hilt

import android.app.Application
import android.net.Uri
import app.config.RemoteConfig
import app.session2.SessionManager
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.ValidationState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SSO callback link: what the sign-in screen is told when the link lacks its parameters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoUriParseTest {

    private fun parsed(uri: Uri?): Sso {
        // A new view model per call keeps one link's result from showing up as another's.
        val viewModel = SSOLoginViewModel(SessionManager.getInstance(), RemoteConfig.getService())
        parseSsoUri(uri, viewModel)
        // The value is read on the spot, so parseSsoUri must set it synchronously; a null value
        // makes the cast throw. consume() gives the Sso carried by the event.
        return (viewModel.resultLiveData.value as ConsumableEvent<*>).consume() as Sso
    }

    @Test
    fun aLinkWithoutItsParametersReportsAFailure() {
        // A uid alone is not enough.
        assertEquals(ValidationState.Failure, parsed(Uri.parse("sso://callback?uid=1234")).validationState)
        // An expiry alone is not enough.
        assertEquals(ValidationState.Failure, parsed(Uri.parse("sso://callback?expiresin=3600")).validationState)
        // A null link reports Failure rather than throwing.
        assertEquals(ValidationState.Failure, parsed(null).validationState)
    }
}
