package app.equipment.list

import androidx.viewpager2.widget.ViewPager2
import app.dashboard.util.CommonUtils
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment
import androidx.viewpager2.adapter.FragmentStateAdapter as f_2

class SpeedTestPagerAdapter(
    fragment: SpeedTestFragment,
    private val twoPages: Boolean,
    val viewPager: ViewPager2
): f_2(fragment) {
    private val lazyFragments = CommonUtils.createLazy(10)

    /**
     * Returns 2 when twoPages is set and 1 otherwise. The value is fixed for the adapter's
     * lifetime.
     */
    override fun getItemCount(): Int {
        return if (twoPages) 2 else 1
    }

}
