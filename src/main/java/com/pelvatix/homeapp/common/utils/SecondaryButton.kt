/*
 * Material button styled by the theme's secondaryButtonStyle attribute; the overloaded constructor
 * serves XML inflation with or without attributes.
 */
package com.pelvatix.homeapp.common.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.pelvatix.homeapp.R

class SecondaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialButton(context, attrs, R.attr.secondaryButtonStyle)
