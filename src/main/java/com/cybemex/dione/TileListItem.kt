/*
 * Composes one lazy-list item: a column that shows either a single shimmer placeholder or a set of
 * VDSSurface tiles. While isLoading is true, the placeholder height is the sum of the three tile
 * height states plus twice the theme's x4 space. Otherwise it draws a device tile, only when
 * ModifierComposables.isAndroid14OrNewer() is true, then a share tile and a details tile. Each
 * tile gets a size handler that is remembered per density and built with one of the three
 * caller-owned height states, and the placeholder reads those same states. Remembered values and
 * replaceable groups are matched by position, so their order must stay the same across
 * compositions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_common.w_2
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.cybemex.dione.vds.core.VDSSurfaceLowered as VDSSurfaceKt
import com.cybemex.dione.vds.core.VDSTileletKt
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/**
 * The three height states are read as Dp and their values are summed for the placeholder.
 * isDeviceTypeVisible, isDeviceInfoVisible, deviceLabel and the add-network action reach only the
 * device tile, so they change nothing while loading or when isAndroid14OrNewer() is false.
 */
class TileListItem(
    val isLoading: Boolean,
    val surface: Surface,
    val density: androidx.compose.ui.unit.Density,
    val firstTileHeight: androidx.compose.runtime.MutableState<*>,
    val secondTileHeight: androidx.compose.runtime.MutableState<*>,
    val thirdTileHeight: androidx.compose.runtime.MutableState<*>,
    val isDeviceTypeVisible: Boolean,
    val isDeviceInfoVisible: Boolean,
    val deviceLabel: String,
    addNetworkAction: AddWifiNetworkAction,
    shareAction: ShareChooserAction,
    val detailsText: String,
    saveValue: SaveValueLambda,
    detailsContent: androidx.compose.runtime.internal.ComposableLambda
) : Lambda<Unit>(3), Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * These fields are stored under wider function types. Each is assigned only from its typed
     * constructor parameter, so the casts back to AddWifiNetworkAction, ShareChooserAction,
     * SaveValueLambda and ComposableLambda at the tile call sites always succeed.
     */
    val addNetworkAction: Function0<*> = addNetworkAction
    val shareAction: Function0<*> = shareAction
    val saveValue: Function1<*, *> = saveValue
    val detailsContent: Function3<*, *, *, *> = detailsContent

    override fun invoke(p0: LazyItemScope, p1: androidx.compose.runtime.Composer, p2: Int) {
        // When the masked flags match and the composer is skipping, the whole column is skipped
        // and nothing below runs, including the remembered handlers.
        if ((p2 and 0x51) == 16 && (p1 as ComposerImpl).skipping) {
            (p1 as ComposerImpl).skipToGroupEnd()
        } else {
            val composer = p1 as ComposerImpl
            // Group keys and the order of rememberedValue calls identify slots from one
            // composition to the next; reordering a call or dropping one conditionally shifts
            // every later slot.
            composer.startReplaceableGroup(714406682)
            // If P() yields the androidx.compose.runtime.Composer.Empty marker, a new holder starting at 0 is created and passed
            // to l0. Otherwise the earlier holder is reused.
            var heightState = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (heightState === empty) {
                heightState = w_2.j(androidx.compose.ui.unit.Dp(0.0f))
                composer.updateRememberedValue(heightState)
            }
            // This state is kept while the item stays in composition and is handed to
            // DetailsTileContent below, so that tile and this column share one holder.
            val parentTilesHeight = heightState as androidx.compose.runtime.MutableState<*>
            composer.endReplaceableGroup()
            val parentHeight = (parentTilesHeight.value as androidx.compose.ui.unit.Dp).value
            composer.startReplaceableGroup(714406759)
            val parentHeightChanged = composer.changed(parentHeight)
            var rememberedRowModifier = composer.rememberedValue()
            if (parentHeightChanged || rememberedRowModifier === empty) {
                rememberedRowModifier = if ((parentTilesHeight.value as androidx.compose.ui.unit.Dp).value.compareTo(0f) > 0) {
                    androidx.compose.ui.Modifier.height(
                        ((parentTilesHeight.value as androidx.compose.ui.unit.Dp).value * 1.5f).dp
                    )
                } else {
                    androidx.compose.ui.Modifier
                }
                composer.updateRememberedValue(rememberedRowModifier)
            }
            val rowAlignmentForMobileTiles = rememberedRowModifier as androidx.compose.ui.Modifier
            composer.endReplaceableGroup()
            val defaultArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val theme = VDSTheme
            val stable = 0
            // The gap between tiles comes from the theme's x4 space, and the placeholder height
            // below adds the same x4 twice.
            val horizontalArrangementForMobileTiles =
                androidx.compose.foundation.layout.Arrangement.spacedBy(VDSTheme.spaceIn(composer).x4)

            // Column layout node holding the tiles
            composer.startReplaceableGroup(-483455358)
            val companion = androidx.compose.ui.Modifier
            val measurePolicy = androidx.compose.foundation.layout.c0_2.a(
                horizontalArrangementForMobileTiles,
                androidx.compose.ui.Alignment.Start,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeCompanion = androidx.compose.ui.node.n_2.F0
            val nodeConstructor = androidx.compose.ui.node.m_2.b
            val nodeContent = androidx.compose.ui.layout.a0_2.l(companion)
            if (composer.applier !is k1.d_2) {
                j_2.r()
                throw NullPointerException()
            }
            // On the first composition, while inserting, a new layout node is created; later
            // passes reuse the node already in the slot table.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setKeyHash = ComposeNodeUpdates.applyMeasurePolicyAndLocals(
                nodeCompanion,
                composer,
                measurePolicy,
                composer,
                localMap
            )
            // The compound key hash is written on first insert, and afterwards only when the
            // remembered value differs from it, so an unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashUpdater.apply(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            com.google.crypto.tink.shaded.protobuf.x0_2.v(composer, 0, nodeContent, composer, 2058660585)
            if (isLoading) {
                // Placeholder as tall as all tiles together while loading
                composer.startReplaceableGroup(1836487218)
                val placeholderFlags = ModifierComposables.placeholderFlags
                // Heights are raw Dp floats. With tiles measured at 100, 80 and 120 and an x4 of
                // 16, the placeholder asks for 16 × 2 + 300 = 332.
                val firstHeight = (firstTileHeight.value as androidx.compose.ui.unit.Dp).value
                val firstTwoHeight = (secondTileHeight.value as androidx.compose.ui.unit.Dp).value + firstHeight
                val allTilesHeight = (thirdTileHeight.value as androidx.compose.ui.unit.Dp).value + firstTwoHeight
                composer.runComposable { ModifierComposables.ShimmerPlaceholder(VDSTheme.spaceIn(composer).x4 * 2 + allTilesHeight) }
                composer.endReplaceableGroup()
            } else {
                // Two groups use this key. The inner one wraps only the optional device tile and
                // closes before the share tile; the outer one closes after the details tile.
                composer.startReplaceableGroup(1836487407)
                composer.startReplaceableGroup(1836487407)
                // When this returns false, no device tile is drawn and its handler is never built,
                // but firstTileHeight is still part of the loading sum.
                if (ModifierComposables.isAndroid14OrNewer()) {
                    val mediumTileletSizeForTablet = VDSTileletKt.getMediumTileContainerShape()
                    val defaultSurfaceColorForTablet: Long
                    // Light uses secondaryLight, and every other Surface value falls back to
                    // secondaryDark. Each branch opens exactly one group, so the single end call
                    // below stays balanced.
                    if (surface == Surface.Light) {
                        composer.startReplaceableGroup(1836487735)
                        defaultSurfaceColorForTablet =
                            VDSTheme.colorsIn(composer).background.secondaryLight
                    } else {
                        composer.startReplaceableGroup(1836487782)
                        defaultSurfaceColorForTablet =
                            VDSTheme.colorsIn(composer).background.secondaryDark
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1836487916)
                    val densityChanged = composer.changed(density)
                    var onSizeChangedForDeviceTile = composer.rememberedValue()
                    // The handler is rebuilt only on first composition or when density changes, so
                    // the surface does not get a new handler object on every recomposition, and
                    // the captured firstTileHeight state stays the same.
                    if (densityChanged || onSizeChangedForDeviceTile === empty) {
                        onSizeChangedForDeviceTile = DensityStateUpdater(density, firstTileHeight)
                        composer.updateRememberedValue(onSizeChangedForDeviceTile)
                    }
                    val deviceTileSizeHandler = onSizeChangedForDeviceTile as Function1<*, *>
                    composer.endReplaceableGroup()
                    // The device tile fills the width and goes through c_2.s with the x4 space.
                    // Its content is DeviceTileContent with the two visibility flags, the label,
                    // the add-network action and the surface.
                    VDSSurfaceKt.VDSSurface_njYn8yo(
                        surface,
                        androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.ui.layout.a0_2.n(companion, deviceTileSizeHandler).fillMaxWidth(1.0f),
                            VDSTheme.spaceIn(composer).x4, 0.0f, 2
                        ),
                        defaultSurfaceColorForTablet,
                        0L,
                        mediumTileletSizeForTablet,
                        null,
                        null,
                        w_2.c(
                            composer, -1150644725,
                            DeviceTileContent(
                                isDeviceTypeVisible,
                                isDeviceInfoVisible,
                                deviceLabel,
                                addNetworkAction as AddWifiNetworkAction,
                                surface
                            )
                        ),
                        composer,
                        12582912,
                        104
                    )
                }
                composer.endReplaceableGroup()
                // The share tile is drawn whenever the item is not loading, whatever
                // isAndroid14OrNewer() returns. It uses the same medium tile shape and the same
                // surface-based color rule as the device tile.
                val tileletSizeForTablet = VDSTileletKt.getMediumTileContainerShape()
                val lightSurface = Surface.Light
                val tileletColorForTablet: Long
                if (surface == lightSurface) {
                    composer.startReplaceableGroup(1836491479)
                    tileletColorForTablet =
                        VDSTheme.colorsIn(composer).background.secondaryLight
                } else {
                    composer.startReplaceableGroup(1836491526)
                    tileletColorForTablet =
                        VDSTheme.colorsIn(composer).background.secondaryDark
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1836491652)
                val densityChangedForShareTile = composer.changed(density)
                var onSizeChangedForTablet = composer.rememberedValue()
                // Same density-keyed remembering as for the device tile, but built with
                // secondTileHeight through UpdateDpStateLambda.
                if (densityChangedForShareTile || onSizeChangedForTablet === empty) {
                    onSizeChangedForTablet = UpdateDpStateLambda(density, secondTileHeight)
                    composer.updateRememberedValue(onSizeChangedForTablet)
                }
                val shareTileSizeHandler = onSizeChangedForTablet as Function1<*, *>
                composer.endReplaceableGroup()
                VDSSurfaceKt.VDSSurface_njYn8yo(
                    surface,
                    androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.ui.layout.a0_2.n(companion, shareTileSizeHandler).fillMaxWidth(1.0f),
                        VDSTheme.spaceIn(composer).x4, 0.0f, 2
                    ),
                    tileletColorForTablet,
                    0L,
                    tileletSizeForTablet,
                    null,
                    null,
                    w_2.c(composer, 430568646, ShareWifiTileContent(shareAction as ShareChooserAction, surface)),
                    composer,
                    12582912,
                    104
                )
                // The details tile repeats the color and handler pattern, using thirdTileHeight
                // through TileHeightUpdater.
                val tileletSizeForTabletSecond = VDSTileletKt.getMediumTileContainerShape()
                val tileletColorForTabletSecond: Long
                if (surface == lightSurface) {
                    composer.startReplaceableGroup(1836494434)
                    tileletColorForTabletSecond =
                        VDSTheme.colorsIn(composer).background.secondaryLight
                } else {
                    composer.startReplaceableGroup(1836494481)
                    tileletColorForTabletSecond =
                        VDSTheme.colorsIn(composer).background.secondaryDark
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1836494607)
                val onSizeChangedForTabletSecond = composer.changed(density)
                var rememberedValueForTabletSecond = composer.rememberedValue()
                if (onSizeChangedForTabletSecond || rememberedValueForTabletSecond === empty) {
                    rememberedValueForTabletSecond = TileHeightUpdater(density, thirdTileHeight)
                    composer.updateRememberedValue(rememberedValueForTabletSecond)
                }
                val detailsTileSizeHandler = rememberedValueForTabletSecond as Function1<*, *>
                composer.endReplaceableGroup()
                // Besides detailsText, saveValue and detailsContent, DetailsTileContent receives
                // parentTilesHeight, the state remembered at the start of this item, not one of
                // the three caller-owned heights.
                VDSSurfaceKt.VDSSurface_njYn8yo(
                    surface,
                    androidx.compose.foundation.layout.c_2.s(
                        androidx.compose.ui.layout.a0_2.n(companion, detailsTileSizeHandler).fillMaxWidth(1.0f),
                        VDSTheme.spaceIn(composer).x4, 0.0f, 2
                    ),
                    tileletColorForTabletSecond,
                    0L,
                    tileletSizeForTabletSecond,
                    null,
                    null,
                    w_2.c(
                        composer, 1316329135,
                        DetailsTileContent(
                            detailsText,
                            saveValue as SaveValueLambda,
                            detailsContent as androidx.compose.runtime.internal.ComposableLambda,
                            parentTilesHeight
                        )
                    ),
                    composer,
                    12582912,
                    104
                )
                composer.endReplaceableGroup()
            }
            // Runs on both the loading and the tile branch, after each has closed its own groups,
            // and pairs with the column groups left open above.
            ColumnGroupEnder.endColumn(composer)
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
