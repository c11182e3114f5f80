package app.dashboard.callbacks

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.FragmentHomeBinding
import app.binding.ProgressViews
import app.di.hilt.InflaterContextWrapper
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelviLiaStartButtonTest {

    @Test
    fun startButtonIsEnabledAgainOnceSessionsAreBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = HomeFragment()
        fragment.contextWrapper = InflaterContextWrapper(activity, fragment)
        fragment.hasParentContext = true
        val button = SecondaryButton(activity)
        val card = ProgressViews(null, null, button, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null)
        val binding = object : FragmentHomeBinding {
            override fun getRoot(): View = button
            override fun getCvTelviLiaSetup(): View = button
            override fun getWidgetLayout(): ProgressViews = card
            override fun getFlTimerCard(): View = button
            override fun getTelviLiaCardView(): ProgressViews = card
        }

        TelviLiaCardUpdater(fragment, TelviLiaSessionResponse(0, 7, 0), 3).invoke(binding)
        TelviLiaCardUpdater(fragment, TelviLiaSessionResponse(2, 7, 0), 3).invoke(binding)

        assertTrue(button.isEnabled)
    }
}
