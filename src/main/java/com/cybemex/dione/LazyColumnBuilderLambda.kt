/*
 * Fills a lazy list in one of three shapes. A header item always comes first. For a
 * DefaultScreenState with an empty title and subtitle, a shimmer item follows. Otherwise, if
 * either label is empty, one SurfaceSectionItem follows. Otherwise the full layout follows:
 * content items, spacers, an optional banner and a footer. Apart from choosing the branch, the
 * held values are only passed through to the item contents.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.utils.Surface

private class LazyColumnBuilderLambda(
    private val uiState: ScreenState,
    private val title: String,
    private val subtitle: String,
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val showBanner: Boolean,
    private val layoutScope: ColumnScope,
    private val isLoading: Boolean,
    private val showPlaceholder: Boolean,
    private val surface: Surface,
    private val headerContent: @Composable AnimatedVisibilityScope.() -> Unit,
    private val footerContent: @Composable AnimatedVisibilityScope.() -> Unit,
    private val isReady: Boolean,
    private val itemSpacing: Dp,
    private val onRetry: NavigateLambda2,
    private val buttonColors: androidx.compose.ui.unit.Density,
    private val onTap: SizeUpdateHandler,
    private val hasFooter: Boolean,
    private val onAction: (Boolean) -> Unit,
    private val onSecondary: (Boolean) -> Unit,
    private val onTertiary: (Boolean) -> Unit,
    private val spacing: Float,
    private val onSelect: SizeStateLambda,
    private val isExpanded: Boolean,
    private val isAlternate: Boolean,
    private val onPrimary: ConnectWifiSuggestionAction,
    private val onSecondaryAction: ShareChooserAction,
    private val onFooterAction: ComposableContent
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = TitleLazyItemLambda(layoutScope, isLoading, showPlaceholder, surface, headerContent, footerContent) as @Composable LazyItemScope.() -> Unit)
        // Example: a DefaultScreenState with title "" and subtitle "" gives two items, header and
        // shimmer, whatever the labels hold; a non-empty title skips to the label check.
        if (uiState is DefaultScreenState && title.length == 0 && subtitle.length == 0) {
            lazyListScope.item(content = KeyRegistryQ.shimmerItemLambda as @Composable LazyItemScope.() -> Unit)
        } else if (primaryLabel.length == 0 || secondaryLabel.length == 0) {
            // Either label being empty, once the shimmer case is not met, gives just the header
            // plus this one item.
            lazyListScope.item { with(SurfaceSectionItem(surface)) { invoke() } }
        } else {
            // Full layout: with showBanner false this adds seven items in all, header included;
            // with it true, the banner goes between the last spacer and the footer, making eight.
            // secondaryLabel only gates this branch and is passed to no item.
            lazyListScope.item(content = KeyRegistryQ.vdsThemeLazyItem as @Composable LazyItemScope.() -> Unit)
            lazyListScope.item { VdsSurfaceItemContent(surface, isReady, itemSpacing, onRetry, buttonColors, onTap, title, hasFooter, subtitle, onAction)(this, currentComposer, 0) }
            lazyListScope.item(content = KeyRegistryQ.spacerItemContent2 as @Composable LazyItemScope.() -> Unit)
            lazyListScope.item { ContentItem(isReady, onSecondary, onTertiary, spacing, surface, buttonColors, onSelect, isExpanded, isAlternate, primaryLabel, onPrimary, onSecondaryAction)(this, currentComposer, 0) }
            lazyListScope.item(content = KeyRegistryQ.lazyItemSpacerLambda as @Composable LazyItemScope.() -> Unit)
            if (showBanner) {
                lazyListScope.item { SurfaceContentLambda3(surface)(this) }
            }
            lazyListScope.item { LazyItemContentLambda(onFooterAction)(this, currentComposer, 0) }
        }
    }
}
