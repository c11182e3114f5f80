package app.equipment.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.dashboard.init.ActionDispatcher
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestHistoryFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as f_2

class SpeedTestPagerAdapter(
    fragment: SpeedTestFragment,
    private val twoPages: Boolean,
    val viewPager: ViewPager2
): f_2(fragment) {
    private val lazyFragments = lazy { SpeedTestFragment2() }

    /**
     * Returns 2 when twoPages is set and 1 otherwise. The value is fixed for the adapter's
     * lifetime.
     */
    override fun getItemCount(): Int {
        return if (twoPages) 2 else 1
    }

    /**
     * Page 0 is the speed test itself, made once in lazyFragments; page 1 is the history, whose
     * start action (ActionDispatcher 26) brings the pager back to page 0.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) lazyFragments.value
        else SpeedTestHistoryFragment(ActionDispatcher(26, this))

}
