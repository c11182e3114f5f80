package com.cybemex.dione

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope as h0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.gson.JsonObject
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Function object for animated detail screen content. Also reports the page detail to analytics.
 */
class AnimatedDetailContent(
    val viewModel: AntennaViewModel,
    val context: Context,
    val pageId: String
) : Function3<h0_2, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Also sends a navigation event, once each time this content is shown.
     */
    override fun invoke(animatedVisibilityScope: h0_2, composer: androidx.compose.runtime.Composer, flags: Int) {
        val windowProps = androidx.compose.ui.window.DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
        // Colors are read from the theme on each call, so theme changes apply the next time this
        // runs.
        val backgroundColor = VDSTheme.colorsIn(composer).background.primaryLight
        val secondaryColor = VDSTheme.colorsIn(composer).elements.secondaryOnLight
        val primaryColor = VDSTheme.colorsIn(composer).elements.primaryOnLight
        // Back goes to the compass welcome page; the buttons open the app settings or skip, both
        // reported with the page id.
        composer.runComposable {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = NavigateOnClick2(viewModel),
                confirmButton = GoToSettingsButton(context, pageId) as @Composable () -> Unit,
                dismissButton = { SkipButtonContent(viewModel, pageId)() },
                title = LocationPermissionDialog(context) as @Composable () -> Unit,
                text = locationPermissionText,
                containerColor = backgroundColor,
                titleContentColor = primaryColor,
                textContentColor = secondaryColor,
                properties = windowProps
            )
            LaunchedEffect(pageId) {
                val analytics = viewModel.analytics
                val navAnalyticsData = JsonObject()
                // The page id is sent under the vzdl.page.detail key. The cast below throws if
                // analytics is not a NavigationAnalyticsTracker.
                navAnalyticsData.addProperty("vzdl.page.detail", pageId)
                (analytics as NavigationAnalyticsTracker).sendNavEvent(navAnalyticsData)
            }
        }
    }
}
