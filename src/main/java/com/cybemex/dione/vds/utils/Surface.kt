package com.cybemex.dione.vds.utils

import androidx.compose.ui.graphics.Color

/**
 * The two surfaces a VDS component sits on. A light surface is white with black content, a dark
 * surface black with white content.
 */
enum class Surface(val surfaceColor: Color, val onSurfaceColor: Color) {
    Light(Color(0xFFFFFFFF), Color(0xFF000000)),
    Dark(Color(0xFF000000), Color(0xFFFFFFFF));

    @JvmName("surfaceColorOf")
    fun getSurfaceColor(): Color = surfaceColor

    @JvmName("onSurfaceColorOf")
    fun getOnSurfaceColor(): Color = onSurfaceColor
}
