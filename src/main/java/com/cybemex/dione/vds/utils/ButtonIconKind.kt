package com.cybemex.dione.vds.utils

/**
 * How an icon button is filled: Ghost takes the colors of the surface it sits on, the contrast
 * kinds take fixed light or dark theme colors.
 */
enum class ButtonIconKind {
    Ghost,
    LowContrast,
    HighContrast
}
