package app.home

import storage.CacheQueries

/**
 * Returns the stored "amAuthHeader" value as an AMPromptAuthorization header pair, or null when
 * it is missing or blank.
 */
suspend fun authHeaderCoroutine(): Pair<String, String>? =
    CacheQueries
        .getPersistent("amAuthHeader")
        ?.value
        ?.takeIf(String::isNotBlank)
        ?.let { "AMPromptAuthorization" to it }
