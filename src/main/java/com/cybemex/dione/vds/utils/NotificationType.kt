package com.cybemex.dione.vds.utils

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.cybemex.dione.vds.R

/**
 * The kind of a VDS notification: its leading icon and its tint on a light and on a dark surface
 * (the soft feedback shade on light, the strong one on dark, as in the design tokens).
 */
enum class NotificationType(
    @DrawableRes val icon: Int,
    val onLightSurface: Color,
    val onDarkSurface: Color
) {
    Success(R.drawable.checkmark, Color(0xFFDCF5E6), Color(0xFF004B1C)),
    Error(R.drawable.error, Color(0xFFFFECE0), Color(0xFF561701)),
    Info(R.drawable.info, Color(0xFFE3F2FD), Color(0xFF002C4D))
}
