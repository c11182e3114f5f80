package analytics

/**
 * Who a Wi-Fi backup setup event is about, as AnalyticsHelper.buildUserInfo collects it: the
 * account, the user, the line of business, the phone number and the network time in milliseconds.
 * buildUserInfo gives no router model, so it is empty unless one is passed.
 */
data class TelviLiaEventData(
    val accountId: String,
    val userId: String,
    val lob: String,
    val mtn: String,
    val timestamp: String,
    val routerModel: String = "",
)
