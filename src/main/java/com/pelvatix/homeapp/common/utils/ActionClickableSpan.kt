package com.pelvatix.homeapp.common.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A custom [ClickableSpan] that delegates the [onClick] event to a Kotlin lambda.
 *
 * @param kind 0 underlines the link text; any other value keeps the default drawing.
 * @param action The callback to execute when the span is clicked.
 */
class ActionClickableSpan(
    private val kind: Int,
    private val action: () -> Unit
) : ClickableSpan() {

    override fun onClick(view: View) = action.invoke()

    override fun updateDrawState(paint: TextPaint) {
        when (kind) {
            0 -> paint.isUnderlineText = true
            else -> super.updateDrawState(paint)
        }
    }
}
