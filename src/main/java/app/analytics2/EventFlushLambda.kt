/*
 * When invoked, runs initialize() on the shared BI event service.
 */
package app.analytics2

class EventFlushLambda {
    suspend operator fun invoke(){
        val biEventService = BiEventLogger.getService() as BiEventServiceImpl
        biEventService.initialize()
    }
}
