/*
 * Column-scoped composable lambda that shows one fixed question text about the gateway's status
 * light.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val LightColorQuestionTitle: @Composable d0_2.() -> Unit = {
    Text("What color is the Gateway’s system status light?")
}
