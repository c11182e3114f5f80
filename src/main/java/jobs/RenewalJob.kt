package jobs

import kotlinx.coroutines.CompletableDeferred

/** A shared load or renewal whose result the callers that join it await. */
typealias RenewalJob = CompletableDeferred<Any?>
