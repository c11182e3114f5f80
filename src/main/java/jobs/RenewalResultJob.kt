package jobs

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/** A new [RenewalJob] under [parent], completed by hand with the result. */
fun RenewalResultJob(parent: Job?): RenewalJob = CompletableDeferred(parent)
