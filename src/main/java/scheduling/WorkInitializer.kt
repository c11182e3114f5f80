package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import persistence.EventStore

/** At start-up, has [scheduler] upload the events that wait in [store]. */
class WorkInitializer(val store: EventStore, val scheduler: WorkScheduler)
