/*
 * Fetches an alarm token for HomeViewModel2 and publishes it as a one-shot ConsumableEvent in
 * alerts state, passing any error to handleError.
 */
package app.home2

import api.LazyHelpers
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.alarmdotcom.model.AlarmTokenResponseData

internal suspend fun HomeViewModel2.fetchAlarmToken() {
    val result = LazyHelpers.lazyHelper.value.fetchTimed()
    if (result.isSuccess()) {
        val data: AlarmTokenResponseData = result.data()
        mutableAlertsState.value = ConsumableEvent(data.token)
    }
    // The error check does not depend on the success branch above.
    val e = result.error()
    if (e != null) {
        handleError(e)
    }
}
