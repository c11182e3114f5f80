package streams

/** A buffered stream over a cache file. */
typealias BufferedInput = java.io.BufferedInputStream
