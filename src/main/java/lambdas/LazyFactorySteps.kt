package lambdas

import api.SpeedTestApi
import app.almetec.SpeedTestApiClient
import speedtest.SpeedTestRepository

/**
 * The speed test client of LazyStore. Its addresses are of the network management kind (2), where
 * the speed test's other setting (speed_test_history_period) is read.
 */
internal fun speedTestApi(): SpeedTestApi = SpeedTestApiClient(SpeedTestRepository(2))
