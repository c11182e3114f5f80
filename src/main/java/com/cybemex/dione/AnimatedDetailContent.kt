package com.cybemex.dione

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope as h0_2
import com.google.android.gms.internal.mlkit_common.w_2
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
     * Every invocation also sends a navigation event, so each time this content runs, the page is
     * reported again.
     */
    override fun invoke(animatedVisibilityScope: h0_2, composer: androidx.compose.runtime.Composer, flags: Int) {
        val windowProps = androidx.compose.ui.window.DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
        val theme = VDSTheme
        val stable = VDSTheme.`$stable`
        // Colors are read from the theme on each call, so theme changes apply the next time this
        // runs.
        val backgroundColor = VDSTheme.colorsIn(composer).background.primaryLight
        val secondaryColor = VDSTheme.colorsIn(composer).elements.secondaryOnLight
        val primaryColor = VDSTheme.colorsIn(composer).elements.primaryOnLight
        val titleContent = DetailTitleContent(viewModel)
        val navigationIcon = DetailNavigationIcon(context, pageId)
        val navigationAction = DetailNavigationAction(viewModel, pageId)
        val actionContent = DetailActionContent(context)
        androidx.compose.material3.n_2.a(titleContent, w_2.c(composer, 878874147, navigationIcon), null, w_2.c(composer, 709255205, navigationAction), null, w_2.c(composer, 539636263, actionContent), DetailSingletons.content, null, backgroundColor, 0L, primaryColor, secondaryColor, 0.0F, windowProps, composer, 1772592, 3072, 4756)
        val analytics = viewModel.analytics
        val navAnalyticsData = JsonObject()
        // The page id is sent under the vzdl.page.detail key. The cast below throws if analytics
        // is not a NavigationAnalyticsTracker.
        navAnalyticsData.addProperty("vzdl.page.detail", pageId)
        (analytics as NavigationAnalyticsTracker).sendNavEvent(navAnalyticsData)
    }
}
