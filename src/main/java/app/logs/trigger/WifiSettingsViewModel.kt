package app.logs.trigger

import android.util.SparseArray
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData as j0_2
import api.LazyWorker
import app.bootup.BaseViewModel
import defaults.FallbackPlugin
import storage.CacheQueries
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_crsp_sdk_lib.model.SONSettings
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

// The start time of the wifi countdown is kept in the persistent cache, keyed per device
fun startRemainingTime() {
    // If no device is current, the key becomes "defaultwifi_remaining_time".
    val key = "${CommonUtils.getCurrentDevice()?.deviceId ?: "default"}wifi_remaining_time"
    CacheQueries.putPersistent(key, System.currentTimeMillis().toString())
}

fun getRemainingTime(): Long? {
    val key = "${CommonUtils.getCurrentDevice()?.deviceId ?: "default"}wifi_remaining_time"
    // A missing or blank value means no countdown is running. Clearing stores "" rather than
    // removing the key.
    val startMs = CacheQueries.getPersistent(key)?.value
        ?.takeIf { it.isNotBlank() }
        ?.toLong() ?: return null

    val elapsedMs = (System.currentTimeMillis() - startMs).toDouble()
    // One minute in milliseconds
    val totalMs   = 1 * 60000.0

    // Started 20,000 ms ago, this returns 40,000. From one minute onward, the key is cleared and
    // null is returned.
    return if (elapsedMs < totalMs) (totalMs - elapsedMs).toLong()
    else { CacheQueries.putPersistent(key, ""); null }
}

fun clearRemainingTime() {
    val key = "${CommonUtils.getCurrentDevice()?.deviceId ?: "default"}wifi_remaining_time"
    CacheQueries.putPersistent(key, "")
}

class WifiSettingsViewModel(
    val repository: FallbackPlugin,
) : BaseViewModel() {

    var startTimeMillis: Long = -1
    var endTimeMillis: Long = -1
    val loadingData = j0_2<Boolean>()
    val errorData = j0_2<Any>()
    val actionData = j0_2<Any>()
    val statusData = j0_2<Any>()
    val successEvent = j0_2<ConsumableEvent<Boolean>>()

    /** The answers of the enable-WPA3 and enable-6 GHz sheets: true when the user confirmed. */
    val enableWpa3Result = j0_2<ConsumableEvent<Boolean>>()
    val enableSixGhzResult = j0_2<ConsumableEvent<Boolean>>()
    /** The answer of the sheet that confirms turning a 6 GHz network off: true when confirmed. */
    val wifiUpdateResult = j0_2<ConsumableEvent<Boolean>>()
    /**
     * These are aliases of the same LiveData objects, not copies.
     */
    val success = successEvent
    val wifiListData = j0_2<List<Wifi>>()
    val wifiList = wifiListData
    val sonSettingsData = j0_2<SONSettings>()
    val sonSettings = sonSettingsData

    /** The names the networks screen observes these by (the same objects). */
    val successEventView = successEvent
    val wifiListView = wifiListData

    /** Whether mesh (SON) is on, from the loaded SON settings. */
    val sonEnabled: androidx.lifecycle.LiveData<Boolean> = sonSettingsData.map { it.meshUserEnabledConfig == true }

    // Key in bannerTypes read and written by getBannerType / setBannerType
    var bannerIndex: Int = 0

    /**
     * One banner is kept per bannerIndex, so set bannerIndex before calling getBannerType or
     * setBannerType.
     */
    val bannerTypes = SparseArray<NetworkBannerType?>()

    var selectedWifi: Wifi? = null

    /** The networks page to show again after the screen is rebuilt (see the pager adapter's selectedItem). */
    var selectedItem: Int = 0

    /** The Wi-Fi (by id) whose tab is selected on the share screen; -1 when none. */
    var selectedBandId: Long = -1L

    /** Raised when the share screen's "learn more" link is used. */
    val learnMoreEvent = j0_2<ConsumableEvent<Boolean>>()

    fun onLearnMoreClicked() {
        learnMoreEvent.value = ConsumableEvent(true)
    }

    var pendingRefresh: Boolean = false

    var pendingUpdate: Boolean = false

    /**
     * Both loads run independently in no fixed order, so wifiListData may update before or after
     * sonSettingsData.
     */
    fun loadWifiSettings(forceRefresh: Boolean) {
        CommonUtils.launchInViewModel(this) {
            val result = LazyWorker.worker.value.refresh(forceRefresh)
            processResult(result, wifiListData, false)
        }
        CommonUtils.launchInViewModel(this) {
            val result = LazyWorker.worker.value.loadSettings(forceRefresh)
            processResult(result, sonSettingsData, true)
        }
    }

    fun getBannerType(): NetworkBannerType? =
        bannerTypes.get(bannerIndex)

    fun setBannerType(type: NetworkBannerType?) {
        bannerTypes.put(bannerIndex, type)
    }

    /** The wifi countdown of the current device (see the file-level functions). */
    fun startRemainingTime() = app.logs.trigger.startRemainingTime()

    fun getRemainingTime(): Long? = app.logs.trigger.getRemainingTime()

    fun clearRemainingTime() = app.logs.trigger.clearRemainingTime()

    companion object {
        fun startRemainingTime() = app.logs.trigger.startRemainingTime()

        fun getRemainingTime(): Long? = app.logs.trigger.getRemainingTime()

        fun clearRemainingTime() = app.logs.trigger.clearRemainingTime()
    }
}
