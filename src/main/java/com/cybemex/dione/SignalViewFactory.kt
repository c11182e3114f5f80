/*
 * Creates a CircularGaugeView for the given context, with strength as its angle and animated as
 * its connected flag, and calls postInvalidate before returning it.
 */
package com.cybemex.dione

import android.content.Context

class SignalViewFactory(
    private val strength: Double,
    private val animated: Boolean
) : (Context) -> Any {
    override fun invoke(context: Context): Any {
        val bv1 = CircularGaugeView(context)
        bv1.angle = strength.toFloat()
        bv1.connected = animated
        bv1.postInvalidate()
        return bv1
    }
}
