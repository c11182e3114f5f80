/*
 * Composes a full-width title lookup row with horizontal padding, whose subtitle comes from the
 * header flag and whose title comes from the content state. Unchecked casts are allowed file-wide
 * because the state arrives untyped.
 */
@file:Suppress("UNCHECKED_CAST")

package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * The title casts contentState to State<String> without a check, so it must hold a String.
 */
class AnimatedTitleLookupRow(
    private val surface: Surface,
    private val showHeader: Boolean,
    private val contentState: androidx.compose.runtime.State<*>
) {
    @Composable
    operator fun invoke() {
        // The subtitle object is cast straight to a composable lambda, so it must be one.
        VDSTitleLookup(
            surface = surface,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = VDSTheme.space.x4),
            subtitle = AnimatedSubtitleLambda(showHeader) as @Composable () -> Unit,
            title = { AnimatedTitleContent(contentState as androidx.compose.runtime.State<String>)(this) }
        )
    }
}
