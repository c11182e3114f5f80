package com.cybemex.dione

import android.content.Context

/**
 * The AndroidView factory of the radius slider: a gauge turned to the radius, connected when
 * enabled.
 */
class RadiusChangeHandler(private val radius: Double, private val enabled: Boolean) : (Context) -> CircularGaugeView {
    override fun invoke(context: Context): CircularGaugeView =
        CircularGaugeView(context).apply {
            angle = radius.toFloat()
            connected = enabled
        }
}
