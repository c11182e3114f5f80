package com.cybemex.dione

import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.unit.LayoutDirection

object ColorDrawLambda : Function3<i0_2, y1.f_2, LayoutDirection, Unit> {
    override fun invoke(p1: i0_2, p2: y1.f_2, p3: LayoutDirection) {
        // Throws ClassCastException if reviewColors returns anything that is not an i0_2.
        i0_2.a(p1, ReviewFeedbackKt.reviewColors.invoke(p2) as i0_2)
    }
}
