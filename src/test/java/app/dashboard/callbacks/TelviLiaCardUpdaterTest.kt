package app.dashboard.callbacks

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.FragmentHomeBinding
import app.binding.ProgressViews
import app.di.hilt.InflaterContextWrapper
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.utils.AndroidContextProvider
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen's Wi-Fi backup card: the parts that one refresh fills in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelviLiaCardUpdaterTest {

    @Test
    fun lastBackupLineWithNoKnownBackupDateSaysNoNull() {
        // As at the app's start, the context provider runs before any screen.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val (activity, fragment) = homeScreen()
        val lastBackup = TextView(activity)
        val lastBackupLabel = TextView(activity).apply { text = "Last backup" }
        val card = ProgressViews(
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            lastBackup, lastBackupLabel, null, TextView(activity), TextView(activity), null, TextView(activity), null, null
        )
        val binding = homeBinding(lastBackup, card)

        // No device is cached, so there is no last backup date.
        TelviLiaCardUpdater(fragment, TelviLiaSessionResponse(0, 7, 0), 2).invoke(binding)

        assertEquals("Last backup", lastBackup.createAccessibilityNodeInfo().contentDescription.toString())
    }

    @Test
    fun startButtonIsEnabledAgainOnceSessionsAreBack() {
        val (activity, fragment) = homeScreen()
        val button = SecondaryButton(activity)
        val card = ProgressViews(null, null, button, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null)
        val binding = homeBinding(button, card)

        TelviLiaCardUpdater(fragment, TelviLiaSessionResponse(0, 7, 0), 3).invoke(binding)
        TelviLiaCardUpdater(fragment, TelviLiaSessionResponse(2, 7, 0), 3).invoke(binding)

        assertTrue(button.isEnabled)
    }

    /** The home screen's binding as the card updater reads it: [view] for every view, [card] for the card. */
    private fun homeBinding(view: View, card: ProgressViews) = object : FragmentHomeBinding {
        override fun getRoot(): View = view
        override fun getCvTelviLiaSetup(): View = view
        override fun getWidgetLayout(): ProgressViews = card
        override fun getFlTimerCard(): View = view
        override fun getTelviLiaCardView(): ProgressViews = card
    }

    private fun homeScreen(): Pair<AppCompatActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = HomeFragment()
        // Stands in for the attach, which needs the app's Hilt component: the screen's context is the activity.
        fragment.contextWrapper = InflaterContextWrapper(activity, fragment)
        fragment.hasParentContext = true
        return activity to fragment
    }
}
