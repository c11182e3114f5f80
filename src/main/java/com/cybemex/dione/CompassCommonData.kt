package com.cybemex.dione

/** The data the compass pages share: hub holds the towers found for the gateway (the map's entries). */
data class CompassCommonData(val hub: List<Any?> = emptyList())
