@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

private class LazyColumnBuilderLambda(
    private val uiState: ScreenState,
    private val title: String,
    private val subtitle: String,
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val showBanner: Boolean,
    private val layoutScope: androidx.compose.foundation.layout.e0_2,
    private val isLoading: Boolean,
    private val showPlaceholder: Boolean,
    private val surface: Surface,
    private val headerContent: @Composable LazyItemScope.() -> Unit,
    private val footerContent: @Composable LazyItemScope.() -> Unit,
    private val isReady: Boolean,
    private val itemSpacing: Float,
    private val onRetry: NavigateLambda2,
    private val buttonColors: androidx.compose.ui.unit.Density,
    private val onTap: SizeUpdateHandler,
    private val hasFooter: Boolean,
    private val onAction: Function1<*, *>,
    private val onSecondary: Function1<*, *>,
    private val onTertiary: Function1<*, *>,
    private val spacing: Float,
    private val onSelect: SizeStateLambda,
    private val isExpanded: Boolean,
    private val isAlternate: Boolean,
    private val onPrimary: ConnectWifiSuggestionAction,
    private val onSecondaryAction: OnSecondaryAction,
    private val onFooterAction: ViewModelActionLambda
) : Function1<LazyListScope, Unit> {
    /**
     * The title item is always first. The items after it depend on which strings are empty.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = TitleLazyItemLambda(layoutScope, isLoading, showPlaceholder, surface, headerContent, footerContent))
        // A default state whose title and subtitle are both empty shows only the empty placeholder
        // item after the title.
        if (uiState is DefaultScreenState && title.length == 0 && subtitle.length == 0) {
            lazyListScope.item(content = KeyRegistryQ.emptyItem)
        } else if (primaryLabel.length == 0 || secondaryLabel.length == 0) {
            lazyListScope.item(content = SurfaceSectionItem(surface))
        } else {
            // Full layout: leading, content, middle, button and trailing items in fixed order. The
            // optional banner follows, and the footer action item is always last.
            lazyListScope.item(content = KeyRegistryQ.leadingItem)
            lazyListScope.item(content = VdsSurfaceItemContent(surface, isReady, itemSpacing, onRetry, buttonColors, onTap, title, hasFooter, subtitle, onAction))
            lazyListScope.item(content = KeyRegistryQ.middleItem)
            lazyListScope.item(content = ContentItem(isReady, onSecondary, onTertiary, spacing, surface, buttonColors, onSelect, isExpanded, isAlternate, primaryLabel, onPrimary, onSecondaryAction))
            lazyListScope.item(content = KeyRegistryQ.trailingItem)
            if (showBanner) {
                lazyListScope.item(content = SurfaceContentLambda3(surface))
            }
            lazyListScope.item(content = LazyItemContentLambda(onFooterAction))
        }
    }
}
