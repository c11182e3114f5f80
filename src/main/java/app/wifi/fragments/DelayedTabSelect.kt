package app.wifi.fragments

import app.binding.TabPagerBinding
import coroutines.Delays

/**
 * Selects the tab and the pager page at [tabIndex] after a short delay.
 */
class DelayedTabSelect(
    val binding: TabPagerBinding,
    val tabIndex: Int
) {

    suspend fun selectAfterDelay() {
        // The tab and the pager are both moved to tabIndex after the pause, so they show the same
        // page.
        Delays.pause(100)
        binding.tabLayout.selectTab(
            binding.tabLayout.getTabAt(tabIndex),
            true
        )
        binding.pager.setCurrentItem(tabIndex,false)
    }
}
