package streams

/** Reads the binary fields of a stored cache entry. */
typealias DataInput = java.io.DataInputStream
