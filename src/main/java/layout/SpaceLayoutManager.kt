package layout

import androidx.viewpager2.widget.ViewPager2
import app.equipment.list.SpeedTestPagerAdapter
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedometerCallback

/**
 * Page callback of the speed test pager, by [kind]. 3: the history page's start button sent the
 * pager ([target], a [SpeedTestPagerAdapter]) back to its first page; once that page is selected
 * the test starts there, as with its own start button, and this callback leaves the pager.
 * Kind 4 (ActionDispatcher 28, for SpeedTestFragment) is built by no one; it reacts to nothing here.
 */
class SpaceLayoutManager(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (kind == 3 && position == 0) {
            val adapter = target as SpeedTestPagerAdapter
            // Removed after the current dispatch, as the pager is still walking its callbacks.
            adapter.viewPager.post { adapter.viewPager.unregisterOnPageChangeCallback(this) }
            (adapter.createFragment(0) as SpeedometerCallback).startSpeedTest()
        }
    }
}
