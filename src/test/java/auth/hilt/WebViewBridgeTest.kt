/*
 * Calls WebViewBridge methods directly, the way the sign-in page's script would. reported()
 * installs a callback that captures the screen type passed during one onWebViewScreenType call
 * with seven flags. The first test pins down the order in which flags win. The second checks that
 * non-web links return without error.
 */
package auth.hilt

import android.app.Application
import com.pelvatix.homeapp.app.appstart.login.WebViewScreenType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in page's script bridge: which screen the page reports, and which links leave the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewBridgeTest {

    /**
     * At least seven flags must be passed; fewer throws an index error.
     */
    private fun reported(vararg flags: Boolean): WebViewScreenType? {
        // Stays null if the bridge never invokes the callback.
        var seen: WebViewScreenType? = null
        val bridge = WebViewBridge().apply { screenTypeCallback = { seen = it } }
        bridge.onWebViewScreenType(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6])
        return seen
    }

    @Test
    fun theFirstFlagInOrderNamesTheScreen() {
        // With every flag set, the first one wins.
        assertEquals(WebViewScreenType.TwoFAScreen, reported(true, true, true, true, true, true, true))
        // The third flag wins over the later ones that are also set.
        assertEquals(WebViewScreenType.AccountLockedScreen, reported(false, false, true, true, false, false, true))
        // The fifth flag wins over the sixth.
        assertEquals(WebViewScreenType.ErrorScreen, reported(false, false, false, false, true, true, false))
        // When only the last flag is set, the page is the sign-in screen.
        assertEquals(WebViewScreenType.SignInScreen, reported(false, false, false, false, false, false, true))
        // With no flag set, a type is still reported rather than nothing.
        assertEquals(WebViewScreenType.ScreenTypeUnknown, reported(false, false, false, false, false, false, false))
    }

    @Test
    fun onlyWebLinksWithAHostAreOpenedOutside() {
        // Anything but an http(s) link with a host is ignored before any lookup is made.
        val bridge = WebViewBridge()
        // No assertion: the test passes as long as each call returns without throwing, and the
        // bridge is built with no context.
        bridge.navigateToExternalBrowser("")
        bridge.navigateToExternalBrowser("mailto:someone@example.com")
        bridge.navigateToExternalBrowser("https://")
    }
}
