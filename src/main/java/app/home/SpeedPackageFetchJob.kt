/*
 * Supplies the view model with speed packages. Packages passed in are used directly. Otherwise
 * history is fetched from the speed-test client, unless a stored hit time is under 24 hours old
 * and no refresh is forced. Exceptions inside the block are swallowed by runCatching, and
 * host.speedPackageJob is cleared afterwards.
 */
package app.home

import api.LazyStore
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import java.util.concurrent.TimeUnit

class SpeedPackageFetchJob(
    private val host: HomeViewModel,
    private val packages: List<*>?,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        runCatching {
            if (CommonUtils.getCurrentDevice() == null) {
                return@runCatching
            }

            // The bare return exits run itself, not just the block, because runCatching is inline.
            if (!packages.isNullOrEmpty()) {
                host.updatePackages(packages)
                // Leaves the job reference in place
                return
            }

            val saved = AppPreferences.preferenceStore()
                .getNumber("last_speed_package_hit_time")
            // For example, a hit time saved 10 hours ago is within 24 hours, so without
            // forceRefresh nothing is fetched, while one saved 25 hours ago leads to a fetch.
            if (saved != null &&
                System.currentTimeMillis() - saved.toLong() <= TimeUnit.HOURS.toMillis(24) &&
                !forceRefresh
            ) {
                return@runCatching
            }

            val result = LazyStore.speedTestClient.fetchHistory()
            // A successful result that is null or empty also falls back to the default packages.
            if (result.isSuccess) {
                val values = result.getOrThrow()
                if (!values.isNullOrEmpty()) {
                    host.updatePackages(values)
                } else {
                    host.useFallbackPackages()
                }
            }

            if (result.error != null) {
                host.useFallbackPackages()
            }
        }
        host.speedPackageJob = null
    }
}
