package io.ktor.utils.io.internal

/**
 * The storage of cached responses: the directory at [path].
 */
class g_2(val path: String)
