package storage

/** A BI event waiting in the BI table to be uploaded: the row [id] and the event JSON. */
data class CachedAnalyticsEvent(
    val id: Long,
    val event: String,
)
