package com.pelvatix.homeapp.common.network

/** The state of the router as the dashboard shows it. */
enum class RouterProcessingStates { OFFLINE, ONLINE, PAUSED }
