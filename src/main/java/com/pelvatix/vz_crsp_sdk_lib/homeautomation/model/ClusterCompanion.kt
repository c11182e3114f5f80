package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

/**
 * Returns the serializer used for [Cluster] values.
 */
fun Cluster.Companion.serializer() = ClusterSerializer
