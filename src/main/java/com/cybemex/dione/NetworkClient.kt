package com.cybemex.dione

/**
 * A Retrofit service of the setup SDK, built from the shared Retrofit by the Koin module; nothing
 * calls an endpoint of it.
 */
interface NetworkClient
