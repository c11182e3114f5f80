/*
 * Makes a long press on the speed-test button start a test exactly like a tap, and reports the
 * press as consumed.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view

import android.view.View

class ButtonLongClickListener(private val button: SpeedTestStartButton) : View.OnLongClickListener {

    override fun onLongClick(v: View?) = true.also { button.run {  onStartTest() } }
}
