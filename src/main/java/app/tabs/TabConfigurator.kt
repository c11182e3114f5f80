package app.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Labels the tab at a position when a tab layout is tied to its pager. */
interface TabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    fun configureTab(tab: TabLayout.Tab, position: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        configureTab(tab, position)
    }
}
