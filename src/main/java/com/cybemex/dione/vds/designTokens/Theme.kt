/*
 * Builds the color scheme, typography and spacing tokens, paints the activity's status and
 * navigation bars black, and then hands all three token sets to the content through composition
 * locals. Overscroll effects are turned off for the same subtree. Composables that read tokens
 * through VDSTheme must sit inside this function's content.
 */
package com.cybemex.dione.vds.designTokens

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun VDSTheme(
    content: @Composable () -> Unit,
) {
    val colorScheme = VDSColorScheme(
        palette = mPalette,
        background = mBackground,
        feedback = mFeedback,
        interactive = mInteractive,
        elements = mElements,
    )

    val context = LocalContext.current

    val typography = mVDSTypography(context)
    // Each xN is N steps of 4 dp, e.g. x6 = 6 × 4 = 24 dp; the steps between those listed are not
    // defined.
    val space = VDSSpace(
        x1 = 4.dp,
        x2 = 8.dp,
        x3 = 12.dp,
        x4 = 16.dp,
        x5 = 20.dp,
        x6 = 24.dp,
        x8 = 32.dp,
        x12 = 48.dp,
        x16 = 64.dp,
        x24 = 96.dp,
        x32 = 128.dp,
    )

    val view = LocalView.current
    // Skipped in layout previews, where the view's context need not be an Activity and the cast
    // below could fail.
    if (!view.isInEditMode) {
        // Runs after every successful composition, so the bar colors are reapplied on each
        // recomposition.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Black.toArgb()
            window.navigationBarColor = Color.Black.toArgb()
        }
    }

    CompositionLocalProvider(
        LocalVDSColorScheme provides colorScheme,
        LocalVDSTypography provides (typography),
        LocalVDSSpace provides space,
        LocalOverscrollConfiguration provides null,
        content = content,
    )
}
