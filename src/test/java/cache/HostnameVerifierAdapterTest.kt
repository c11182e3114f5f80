/*
 * Checks hostname verification against a pinned session. A PinnedSessionFixture is installed
 * before each test and restored after it, and the fixture's pin is written into the shared config
 * under crspSSLSignature. HostnameVerifierAdapter in modes 2 and 3, and the verifier of the client
 * built by CrspHttpClientFactory, must each accept the fixture's session for its own host and
 * reject it for another host.
 */
package cache

import android.app.Application
import com.cybemex.dione.CrspHttpClientFactory
import com.cybemex.dione.PinnedSessionFixture
import com.cybemex.dione.common.Config
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class HostnameVerifierAdapterTest {

    private val fixture = PinnedSessionFixture()

    /**
     * Installed before every test, so each test starts from the fixture's session and pin.
     */
    @Before
    fun setUp() = fixture.install()

    /**
     * Restoring after every test keeps the fixture's changes from reaching other tests in the same
     * process.
     */
    @After
    fun tearDown() = fixture.restore()

    @Test
    fun theIssuerAndPinnedModesAcceptACertificateOnlyForItsOwnHost() {
        // The config is set before any verifier is created, so each verifier checks against this
        // pin.
        Config.setConfigData(JsonObject().apply { addProperty("crspSSLSignature", fixture.pin) })

        for (mode in 2..3) {
            // Each check uses a new adapter, so one result cannot depend on state left by the
            // previous call.
            assertTrue(HostnameVerifierAdapter(mode).verify("a.example", fixture.session))
            assertFalse(HostnameVerifierAdapter(mode).verify("b.example", fixture.session))
        }
    }

    @Test
    fun theCrspClientAcceptsThePinnedCertificateOnlyForItsOwnHost() {
        Config.setConfigData(JsonObject().apply { addProperty("crspSSLSignature", fixture.pin) })
        // This verifier comes from a fully built client, so it is the one the client would use on
        // its connections.
        val verifier = CrspHttpClientFactory.createClient().build().hostnameVerifier

        assertTrue(verifier.verify("a.example", fixture.session))
        // The same session for a different host must fail, even though its certificate matches the
        // pin.
        assertFalse(verifier.verify("b.example", fixture.session))
    }
}
