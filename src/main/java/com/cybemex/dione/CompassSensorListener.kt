package com.cybemex.dione

/** A compass that reads its sensor only between start and stop (the screen's resume and pause). */
interface CompassSensorListener {
    fun start()

    fun stop()
}
