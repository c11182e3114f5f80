package app.analytics2

/** The BI event service: it is set up once before events are uploaded. */
interface BiEventService {
    suspend fun initialize()
}
