/*
 * Drives SmsRetrieverReceiver by calling onReceive directly with intents shaped like the SMS
 * retriever broadcast. Each intent carries a Status and, optionally, a consent intent. The
 * receiver reaches its screen through a FragmentHost whose fragment is attached to a Robolectric
 * activity. After each delivery the main looper is idled, so posted work runs before the checks.
 * The shadow activity then shows what was started, and ShadowToast shows what was displayed.
 */
package app.sms

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding2.FragmentHost
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pelvatix.homeapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The SMS user-consent receiver: a retrieved message opens the consent screen, a timeout tells the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsRetrieverReceiverTest {

    private lateinit var activity: FragmentActivity
    private lateinit var receiver: SmsRetrieverReceiver

    @Before
    fun attachHost() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Fragment()
        // The fragment is added by tag with no container and is committed synchronously, so it is
        // attached, and needs no view, before the receiver uses it.
        activity.supportFragmentManager.beginTransaction().add(screen, "otp").commitNow()
        receiver = SmsRetrieverReceiver()
        // The host must be set before any broadcast arrives, since the receiver finds the fragment
        // through it.
        receiver.host = object : FragmentHost {
            override val fragment: Fragment = screen
        }
    }

    /**
     * Status wraps the code under test. The consent extra is left out when null, so the
     * missing-consent case can be built.
     */
    private fun retrieved(statusCode: Int, consent: Intent?): Intent =
        Intent(SmsRetriever.SMS_RETRIEVED_ACTION).apply {
            putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            if (consent != null) putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        }

    @Test
    fun aRetrievedMessageStartsTheConsentScreen() {
        val consent = Intent("consent.screen").putExtra("sender", "12345")

        receiver.onReceive(activity, retrieved(CommonStatusCodes.SUCCESS, consent))
        shadowOf(Looper.getMainLooper()).idle()

        // The started intent is the consent intent itself, so its action and extras come through
        // unchanged.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("consent.screen", started.action)
        assertEquals("12345", started.getStringExtra("sender"))
    }

    @Test
    fun aTimeoutShowsTheGenericErrorAndStartsNothing() {
        // A consent intent is present, but the timeout status alone decides: nothing is started.
        receiver.onReceive(activity, retrieved(CommonStatusCodes.TIMEOUT, Intent("consent.screen")))
        shadowOf(Looper.getMainLooper()).idle()

        // The message shown is the generic error header string resource.
        assertEquals(activity.getString(R.string.error_header_generic), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anotherActionOrAMissingConsentIntentIsIgnored() {
        // The status is SUCCESS, but the action is wrong.
        receiver.onReceive(activity, Intent("other.action").putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)))
        // The action and status are right, but there is no consent intent to start.
        receiver.onReceive(activity, retrieved(CommonStatusCodes.SUCCESS, null))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        // There is no toast either, so both cases are dropped silently rather than reported as
        // errors.
        assertNull(ShadowToast.getLatestToast())
    }
}
