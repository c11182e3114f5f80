package com.cybemex.dione

data class LabelPosition(
    val option: String,
    val offset: y1.c_2
) {
    /**
     * Prints NodeOnCanvas, not LabelPosition, so logs show that name.
     */
    override fun toString(): String = "NodeOnCanvas(option=$option, offset=$offset)"
}
