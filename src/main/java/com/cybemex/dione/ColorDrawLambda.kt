package com.cybemex.dione

import androidx.compose.ui.unit.LayoutDirection

object ColorDrawLambda : Function3<androidx.compose.ui.graphics.Path, androidx.compose.ui.geometry.Size, LayoutDirection, Unit> {
    override fun invoke(p1: androidx.compose.ui.graphics.Path, p2: androidx.compose.ui.geometry.Size, p3: LayoutDirection) {
        // Throws ClassCastException if StarPathFactory returns anything that is not a Path.
        p1.addPath(StarPathFactory(p2.height) as androidx.compose.ui.graphics.Path)
    }
}
