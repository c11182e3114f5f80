package app.home

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.Banner.BannerCategory
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The banner of the app's screens: shown in the activity's banner container, hidden by close or timeout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerControllerTest {

    // The shown banner is kept app-wide; left set, later screens would show it again
    @After
    fun forgetTheBanner() {
        BannerController.lastBannerData = null
    }

    @Test
    fun hiddenBannersCategoryShowsAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val container = FrameLayout(activity)
        val controller = BannerController(container, null, true)
        // As show leaves the container for a speed test banner.
        container.visibility = View.VISIBLE
        container.tag = BannerCategory.SPEED_TEST
        controller.hide()

        val next = BannerData("Speed test", bannerCategory = BannerCategory.SPEED_TEST)
        // Past the category check, show stops at the blank-name lookup of its colour resources.
        runCatching { controller.show(next) }
        assertSame(next, BannerController.lastBannerData)
        assertEquals(1, container.childCount)
    }
}
