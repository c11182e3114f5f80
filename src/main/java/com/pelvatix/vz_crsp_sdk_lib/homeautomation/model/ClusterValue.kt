/*
 * Defines serializable value types, one subclass per device cluster kind. Code can branch
 * exhaustively over the closed set of subclasses. Under polymorphic serialization, each subclass
 * is identified by its serial name, which defaults to its qualified class name.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

/**
 * Represents the different values supported by various cluster types.
 */
@Serializable
sealed class ClusterValue {

    /**
     * Only featureMap and controlSequenceOfOperation are non-null, both defaulting to 0; every
     * other attribute stays null unless given.
     */
    @Serializable
    data class ThermostatControl(
        val featureMap: Int = 0,
        val absMaxCoolSetpointLimit: Int? = null,
        val absMaxHeatSetpointLimit: Int? = null,
        val absMinCoolSetpointLimit: Int? = null,
        val absMinHeatSetpointLimit: Int? = null,
        val controlSequenceOfOperation: Int = 0,       // default 0
        val localTemperature: Int? = null,
        val maxCoolSetpointLimit: Int? = null,
        val maxHeatSetpointLimit: Int? = null,
        val minCoolSetpointLimit: Int? = null,
        val minHeatSetpointLimit: Int? = null,
        val minSetpointDeadBand: Int? = null,
        val occupiedCoolingSetpoint: Int? = null,
        val occupiedHeatingSetpoint: Int? = null,
        val setpointMode: Int? = null,
        val setpointChangeValue: Int? = null,
        val subscriptionId: Int? = null,
        val systemMode: Int? = null
    ) : ClusterValue()

    @Serializable
    data class OnOff(val state: Boolean) : ClusterValue()

    @Serializable
    data class LevelControl(val level: Int) : ClusterValue()

    /**
     * Neither field is range-checked.
     */
    @Serializable
    data class ColorControl(val hue: Int, val saturation: Int) : ClusterValue()

    @Serializable
    data class ModeSelect(val mode: Int) : ClusterValue()

    /**
     * pinCode defaults to null, so it can be left out when only the lock state matters.
     */
    @Serializable
    data class DoorLock(val state: Boolean, val pinCode: String? = null) : ClusterValue()

    @Serializable
    data class FanControl(val fanMode: Int) : ClusterValue()
}
