package com.cybemex.dione.vds.utils

import androidx.annotation.DrawableRes
import com.cybemex.dione.vds.R

/**
 * The side of its label a control's extra element is placed on; [icon] is the caret that points
 * that way.
 */
enum class HorizontalPosition(@DrawableRes val icon: Int) {
    Left(R.drawable.left_caret),
    Right(R.drawable.right_caret)
}
