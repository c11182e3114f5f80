package com.cybemex.dione.vds.utils

/** The row of a tilelet an item is drawn in: above or below the title lockup. */
enum class TileContentPosition {
    Top,
    Bottom
}
