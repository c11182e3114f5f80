package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.Composable

val LightColorQuestionTitle: @Composable d0_2.() -> Unit = {
    c5_2.b("What color is the Gateway’s system status light?")
}
