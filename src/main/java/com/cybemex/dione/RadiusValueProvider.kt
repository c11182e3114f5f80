/*
 * Pushes a stored angle and connected flag into a CircularGaugeView, then schedules a redraw.
 */
package com.cybemex.dione

class RadiusValueProvider(private val value: Double, private val enabled: Boolean): (CircularGaugeView) -> Unit {
    override operator fun invoke(view: CircularGaugeView) {
        view.apply {
            angle = value.toFloat()
            connected = enabled
            postInvalidate()
        }
    }

}
