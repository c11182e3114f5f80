package app.network3

/** Tells whether the internet can be reached from this device. */
interface AntennaListener {
    suspend fun checkInternet(): Boolean
}
