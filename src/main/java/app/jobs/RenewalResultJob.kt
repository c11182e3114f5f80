package app.jobs

import kotlinx.coroutines.CompletableDeferred

/** A boot-up token renewal job, as it is completed. */
typealias RenewalResultJob = CompletableDeferred<Pair<String, Long>?>
