package com.cybemex.dione.vds.utils

import androidx.compose.ui.graphics.Color
import com.cybemex.dione.vds.designTokens.VividRed
import com.cybemex.dione.vds.designTokens.White

/** The fill and text colors of a badge. */
enum class BadgeColors(val backgroundColor: Color, val fontColor: Color) {
    Red(VividRed, White)
}
