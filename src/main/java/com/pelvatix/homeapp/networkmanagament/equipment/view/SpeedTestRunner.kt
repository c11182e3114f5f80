/*
 * Sets a speedometer view to a final speed, marks its test completed after one second, then runs
 * the callback on the main thread.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun runSpeedTest(
    skipInitialDelay: Boolean,
    view: SpeedometerView,
    speed: Float,
    onComplete : () -> Unit
) {
    if (!skipInitialDelay) SpeedometerView.animateTo(view, speed)
    withContext(Dispatchers.Main) {
        view.speed = speed
        view.pendingSpeed = speed
    }
    // Keeps the final speed showing for one second before completion.
    delay(1000)
    view.speedTestState = SpeedometerView.SpeedTestState.Completed
    withContext(Dispatchers.Main) {
        onComplete()
    }
}
