package com.cybemex.dione

import androidx.compose.runtime.MutableState

/** Stores the new slider value and clears the dragging flag. */
private class SliderChangeHandler(
    private val sliderValue: MutableState<Float>,
    private val isDragging: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // An int 3 is stored as 3.0f; dragging is cleared only after the value is written.
        sliderValue.value = value.toFloat()
        isDragging.value = false
    }
}
