package app.jobs

import kotlinx.coroutines.CompletableDeferred

/**
 * A pending boot-up token renewal that callers wait on: completed with the device token and its
 * expiry, or with null when no token is available. It is optional wherever it is passed, so the
 * type includes null.
 */
typealias RenewalJob = CompletableDeferred<Pair<String, Long>?>?
