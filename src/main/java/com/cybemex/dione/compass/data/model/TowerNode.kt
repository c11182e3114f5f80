/*
 * A mutable latitude and longitude pair whose values, unlike AntennaDto's, can never be null.
 */
package com.cybemex.dione.compass.data.model

data class TowerNode(var latitude: Double, var longitude: Double)
