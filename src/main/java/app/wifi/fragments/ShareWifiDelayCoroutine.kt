/*
 * Waits the given number of milliseconds, then switches to the main dispatcher to consume the
 * success event, reload Wi-Fi settings and rebuild the tabs.
 */
package app.wifi.fragments

import app.binding.TabPagerBinding
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.ShareWifiFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayShareWifi(time: Long, fragment: ShareWifiFragment, binding: TabPagerBinding) {
    val delayTime = time

    delay(delayTime)
    withContext(Dispatchers.Main) {
        bindShareWifi(fragment, binding)
    }
}
