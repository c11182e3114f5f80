/*
 * Checks that a failed response reaching the phone-verification observer hides the fragment's
 * progress: the fragment gets a progress controller over plain views, progress is requested, and
 * the observer is then fed an unsuccessful response.
 */
package app.binding2

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.LoadingStateView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.view.fragment.VerifyPhoneNumberFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyPhoneObserverTest {

    @Test
    fun failedResendHidesTheProgress() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = VerifyPhoneNumberFragment()
        val progress = ConstraintLayout(activity)
        fragment.progressController = LoadingStateView(progress, FrameLayout(activity))
        // Progress is requested before the response arrives, so the check at the end reflects what
        // the observer did to it.
        fragment.showProgress(null)

        VerifyPhoneObserver(fragment, 0).onChanged(HAResponse(false))

        assertFalse(progress.visibility == android.view.View.VISIBLE)
    }
}
