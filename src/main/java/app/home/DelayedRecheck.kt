package app.home

import app.bootup.BaseAndroidViewModel
import com.pelvatix.homeapp.common.utils.DeviceHolder
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedRecheck(val owner: BaseAndroidViewModel) {
    // Waits briefly, then reports a network error if the network is still unavailable.
    suspend fun recheck() {
        // Waits two seconds so a short drop can recover before any error is shown. The check runs
        // only once.
        delay(2.seconds.inWholeMilliseconds)
        if (!DeviceHolder.isNetworkAvailable()) {
            owner.showNetworkError()
        }
    }
}
