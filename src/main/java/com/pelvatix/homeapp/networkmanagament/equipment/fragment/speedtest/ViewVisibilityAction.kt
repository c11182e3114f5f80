/*
 * Applies one of two ea_2 calls to every view in a list, inside a delayed transition rooted at the
 * binding's leftPanel.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.transition.TransitionManager
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import app.binding.SpeedTestBinding

// Applies an animated visibility change to the given views.
internal class ViewVisibilityAction(
    private val views: Array<View>,
    private val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val binding = (p1 as SpeedTestBinding)
                // Starting the transition before the calls lets the framework animate the
                // resulting changes within leftPanel; id 0 uses ea_2.T and any other id uses
                // ea_2.z.
                TransitionManager.beginDelayedTransition(binding.leftPanel)
                views.forEach {
                    ea_2.T(it)
                }
            }

            else -> {
                val binding = (p1 as SpeedTestBinding)
                TransitionManager.beginDelayedTransition(binding.leftPanel)
                views.forEach {
                    ea_2.z(it)
                }
            }
        }
    }
}
