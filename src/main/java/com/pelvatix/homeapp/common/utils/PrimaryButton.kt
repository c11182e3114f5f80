/*
 * Material button that takes its default style from the theme's primaryButtonStyle attribute; the
 * overloads let layouts inflate it with or without attributes.
 */
package com.pelvatix.homeapp.common.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.pelvatix.homeapp.R

class PrimaryButton : MaterialButton {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs,
        R.attr.primaryButtonStyle
    )
}
