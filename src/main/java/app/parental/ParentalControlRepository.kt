package app.parental

import app.dashboard.state.Response

/**
 * The router calls the home screens' restart job relies on: reading the router's WAN state
 * answers whether the router is reachable again.
 */
interface ParentalControlRepository {

    /** Reads the router's current WAN state; a failure while the router is unreachable. */
    suspend fun getWanState(): Response<Any>

    companion object {
        /** Reads the WAN state through [repository] (the ping of the restart job). */
        @JvmStatic
        suspend fun getWanStateStore(repository: ParentalControlRepository): Response<Any> =
            repository.getWanState()
    }
}
