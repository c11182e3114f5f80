package lambdas

import androidx.compose.ui.node.j1_2
import app.alarm.AlarmTokenFetcher
import app.alarm.TimedAlarmTokenFetcher
import app.almetec.AltaZaApi
import app.almetec.DeviceRepository
import app.almetec.ParentalControlRepository
import app.almetec.SpeedTestApiClient
import app.config2.CrspManager
import cache.CacheSupport
import kotlinx.serialization.json.JsonNull
import speedtest.SpeedTestRepository
import telvilia.session.TelviLiaSessionClient
import telvilia.session.TimedSessionApi

/**
 * A group of small factories, chosen by [index]: 2 is the timed alarm token client (its addresses are of the alarm kind), 3 is the account's device repository, 4 the
 * motion sensing client, 5 the parental control repository, 7 the speed test client, 8 the timed Wi-Fi backup session
 * client (its addresses are of the Wi-Fi backup kind), 9 the Wi-Fi repository, 11 is the outage monitor's default reset
 * listener (it does nothing until one is set), 13 the logger of the connectivity helper, 20 the
 * serializer of the JSON null value.
 */
class LazyFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        2 -> TimedAlarmTokenFetcher(AlarmTokenFetcher(CacheSupport.getHttpClient(), j1_2(0)))
        3 -> DeviceRepository()
        4 -> AltaZaApi()
        5 -> ParentalControlRepository()
        9 -> app.almetec.RefreshService()
        7 -> SpeedTestApiClient(SpeedTestRepository(2))
        8 -> TimedSessionApi(TelviLiaSessionClient(CacheSupport.getHttpClient(), j1_2(5)))
        11 -> Unit
        13 -> CrspManager.createLogger("ConnectivityHelper")
        20 -> JsonNull.serializer()
        else -> throw IllegalStateException("LazyFactory case $index is not known")
    }
}
