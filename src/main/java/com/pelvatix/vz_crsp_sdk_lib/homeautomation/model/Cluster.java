/*
 * An abstract serializable model whose serialization is handled by ClusterSerializer, with a
 * static companion instance.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model;

import serialization.Serializable2;

@Serializable2(with = ClusterSerializer.class)
public abstract class Cluster {

    public static final Cluster$Companion Companion = new Cluster$Companion();
}
