/*
 * Hosts the tabbed speed-test screen and hands each binding step to SpeedTestBindingAction.
 * bindContent builds the pager and tabs. onStart registers historyTab on the pager, and onStop
 * removes it before the superclass stops, so the same callback instance is added and removed.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerSecondaryBinding
import app.equipment.ui.ViewBindingFactory
import app.home.RouterOpsResult
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.Banner
import app.home.RouterOpsResult.RouterOpsType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import speedtest.SpeedTestViewModel

class SpeedTestFragment : HiltInjectedViewBindingFragment<TabPagerSecondaryBinding>() {
    private val viewModel: SpeedTestViewModel by viewModels()

    override fun getPageState() = viewModel

    // Registered on the pager while the fragment is started
    val historyTab: ViewPager2.OnPageChangeCallback by lazy {
        // Lazy, so every access returns this one instance; unregistering a different object would
        // leave the registered one attached to the pager.
        object : ViewPager2.OnPageChangeCallback() {}
    }

    /**
     * Inflates through ViewBindingFactory with selector 2 and casts the result; any other binding
     * type fails the cast here.
     */
    override fun getBindingInitializer(): (LayoutInflater) -> TabPagerSecondaryBinding = { ViewBindingFactory(2).invoke(it) as TabPagerSecondaryBinding }

    /**
     * A null binding yields a null root view.
     */
    override fun createView(inflater: LayoutInflater, binding: TabPagerSecondaryBinding?) =
        binding?.rootLayout

    override fun getScreenName() = VZAnalyticConstants.ScreenName.SpeedTest
    override fun getBannerCategory() = Banner.BannerCategory.SPEED_TEST

    override fun bindContent(binding: TabPagerSecondaryBinding) {
        withBinding(SpeedTestBindingAction(this, 2))
    }

    override fun onStart() {
        super.onStart()

        withBinding(SpeedTestBindingAction(this, 0))
    }

    override fun onStop() {
        withBinding(SpeedTestBindingAction(this, 1))

        super.onStop()
    }

    override fun onAppViewModelResult(event: ConsumableEvent<*>?) {
        // Speed-test router-op results are dropped here; all others, including null events, go to
        // default handling. Content of any other type also goes to default handling.
        if ((event?.content as? RouterOpsResult)?.routerOpsType != RouterOpsType.SPEED_TEST) {
            super.onAppViewModelResult(event)
        }
    }
}
