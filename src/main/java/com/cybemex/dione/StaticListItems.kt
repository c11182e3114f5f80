package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * The fixed gaps of the lights list: under the title, between the sections and the Close
 * button, and under the Close button.
 */
object StaticListItems {
    val leading: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(VDSTheme.space.x4)) }
    val middle: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(VDSTheme.space.x6)) }
    val trailing: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(VDSTheme.space.x8)) }
}
