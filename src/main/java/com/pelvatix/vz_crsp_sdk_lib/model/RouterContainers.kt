package com.pelvatix.vz_crsp_sdk_lib.model

/**
 * The software containers a router reports in its details (RouterDetails.containers); [key] is
 * the container name matched there. The sources carry no container names, so a container is
 * known by its constant's name.
 */
enum class RouterContainers {
    VZSDK;

    val key: String
        get() = name
}
