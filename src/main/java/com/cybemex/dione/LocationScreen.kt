/*
 * Shows the location screen and the antenna maps. requestLocationPermissions unwraps the context
 * to its Activity and builds one xa.f_2 per location permission and one xa.d_2 over all of them,
 * each kept in composer slots with its own launcher. It then starts PermissionRequestEffect and
 * NavTitleEffect and draws a VDSSurface whose content is AntennaListContent. renderAntennaMap and
 * renderSurfaceMap are separate composables that pass their inputs to LocationBoxContent and
 * AntennaNodesContent inside a BoxWithConstraints. requestLocationPermissions drives the Composer
 * by hand, so each start group call must keep its matching end call, in the same order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.core.VDSSurfaceLowered as VDSSurfaceKt
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2
import k8.i_2
import xa.b_2
import xa.d_2
import xa.e_2
import xa.f_2
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Has no state of its own; every entry point lives in the companion object and is called without
 * an instance.
 */
abstract class LocationScreen {
    companion object {
        private const val PERMISSION_FINE_LOCATION: String = "android.permission.ACCESS_FINE_LOCATION"
        private const val PERMISSION_COARSE_LOCATION: String = "android.permission.ACCESS_COARSE_LOCATION"

        /**
         * Renders the antenna map.
         */
        @androidx.compose.runtime.Composable
        fun renderAntennaMap(
            modifier: androidx.compose.ui.Modifier?,
            properties: com.google.maps.android.compose.MapProperties,
            antennas: List<com.cybemex.dione.compass.data.model.AntennaDto>,
            currentAccuracy: Int,
            onNodeClick: (Int) -> Unit,
            currentLocation: Location,
            compassSource: androidx.compose.ui.unit.Dp,
        ) {
            // Each remembered value below is created once and reused by later compositions.
            val nodes = androidx.compose.runtime.remember { w_2<LabelPosition>() }
            // The point starts at the zero point. AntennaPositionsCollector receives this state
            // and can change it.
            val pointState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(androidx.compose.ui.geometry.Offset.Zero) }
            // Starts at 0 and, like pointState, is shared with AntennaPositionsCollector and
            // LocationBoxContent.
            val floatState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0.0F) }
            val cameraPositionState = com.google.maps.android.compose.rememberCameraPositionState()
            // The current point is the effect key, together with the node list and the shared states.
            @Suppress("UNCHECKED_CAST")
            androidx.compose.runtime.LaunchedEffect(pointState.value) {
                // When pointState.value changes, LaunchedEffect cancels the running collector and
                // starts a new one. antennas and currentLocation are not keys, so a change in them
                // alone does not restart it.
                AntennaPositionsCollector(nodes as w_2<Any?>, antennas, pointState, floatState, currentLocation)
            }
            // A null modifier falls back to the empty Modifier.
            androidx.compose.foundation.layout.BoxWithConstraints(modifier ?: androidx.compose.ui.Modifier) {
                // compassSource is passed as its raw dp float, and the content is invoked with
                // this BoxWithConstraints scope as its argument.
                LocationBoxContent(cameraPositionState, properties, currentLocation, currentAccuracy, antennas, compassSource.value, nodes, onNodeClick, pointState, floatState)(this)
            }
        }

        /**
         * Requests the location permissions from the hosting Activity and renders the location screen.
         */
        fun requestLocationPermissions(changed: Int, composer: n_2, viewModel: AntennaViewModel, surface: Surface?) {
            // The cast needs the runtime's ComposerImpl; any other Composer throws
            // ClassCastException.
            val composerImpl = composer as ComposerImpl
            // Closed only by endRestartGroup just before the return inside the loop.
            composerImpl.startRestartGroup(430335136)
            val localContext = LocalContext
            val context = composerImpl.consume(localContext) as Context
            val lifecycleOwner = composerImpl.consume(LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
            // Each of the three view-model values is passed through jq.o0_2.h with the composer,
            // and the results go to AntennaListContent.
            val primaryState = jq.o0_2.h(viewModel.permissionResult, composerImpl)
            val secondaryState = jq.o0_2.h(viewModel.locationFlow, composerImpl)
            val tertiaryState = jq.o0_2.h(viewModel.mapProperties, composerImpl)
            val antennas = viewModel.mapState
            // listOf makes a new list on every call, but Composer.changed compares by equality, so
            // the same two strings, fine first, do not trigger a rebuild of the remembered entries
            // below.
            val permissions = listOf(PERMISSION_FINE_LOCATION, PERMISSION_COARSE_LOCATION)
            composerImpl.startReplaceableGroup(-57132327)
            // Serves both as a key in the second changed check of the multiple-permission callback
            // and as an argument of that callback.
            val onPermissionsResult = xa.b_2.V
            composerImpl.startReplaceableGroup(-2044770427)
            // Three nested replaceable groups are open at this point. The innermost closes after
            // the per-permission loop, and the other two close after the multiple-permission
            // launcher.
            composerImpl.startReplaceableGroup(992349447)
            val permissionContext = composerImpl.consume(localContext) as Context
            // The walk ends at the first Activity found. If the context is not a ContextWrapper at
            // all, or no Activity is found, the loop ends and the method throws.
            var currentContext: Context = permissionContext
            // Walk the ContextWrapper chain to find the hosting Activity
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    val activity: Activity = currentContext
                    composerImpl.startReplaceableGroup(1157296644)
                    val permissionsChanged = composerImpl.changed(permissions)
                    var permissionStatesSlot = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // Composer.Empty marks a slot that was never written, so the list is built on
                    // the first composition and again only when permissions changes.
                    if (permissionsChanged || permissionStatesSlot === empty) {
                        val states = ArrayList<xa.f_2>(permissions.size)
                        permissionStatesSlot = states
                        for (permission in permissions) {
                            // One entry per permission, in the order of permissions, each built
                            // with the context and the found Activity.
                            states.add(xa.f_2(permission, permissionContext, activity))
                        }
                        composerImpl.updateRememberedValue(permissionStatesSlot)
                    }
                    composerImpl.endReplaceableGroup()
                    val permissionStates = permissionStatesSlot as List<*>
                    for (item in permissionStates) {
                        val permissionState = item as xa.f_2
                        // Movable group keyed on permissionState.a, so each entry keeps its own
                        // remembered slots if the list order changes.
                        composerImpl.startMovableGroup(-1458104076, permissionState.a)
                        val permissionContract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission()
                        composerImpl.startReplaceableGroup(1157296644)
                        // The callback is remembered per entry and rebuilt only when that entry
                        // changes by equality.
                        val stateChanged = composerImpl.changed(permissionState)
                        var onResultSlot = composerImpl.rememberedValue()
                        if (stateChanged || onResultSlot === empty) {
                            onResultSlot = xa.e_2(permissionState)
                            composerImpl.updateRememberedValue(onResultSlot)
                        }
                        composerImpl.endReplaceableGroup()
                        // The RequestPermission contract and this entry's remembered callback give
                        // the launcher that is used on the next line.
                        val launcher = com.google.crypto.tink.internal.w_2.C(permissionContract, onResultSlot as Function1<*, *>, composerImpl, 8)
                        k1.p0_2.c(launcher, k8.i_2(3, permissionState, launcher), composerImpl)
                        composerImpl.endReplaceableGroup()
                    }
                    composerImpl.endReplaceableGroup()
                    com.google.android.gms.internal.mlkit_vision_barcode.x8_2.a(permissionStates, null, composerImpl, 8, 2)
                    composerImpl.startReplaceableGroup(1157296644)
                    val permissionsChangedAgain = composerImpl.changed(permissions)
                    var multipleStateSlot = composerImpl.rememberedValue()
                    // Rebuilt only on the first composition or when permissions changes, which are
                    // also the only times permissionStates is rebuilt, so the two stay in step.
                    if (permissionsChangedAgain || multipleStateSlot === empty) {
                        multipleStateSlot = xa.d_2(permissionStates)
                        composerImpl.updateRememberedValue(multipleStateSlot)
                    }
                    composerImpl.endReplaceableGroup()
                    val multiplePermissionsState = multipleStateSlot as xa.d_2
                    val multipleContract = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
                    composerImpl.startReplaceableGroup(511388516)
                    // The non-short-circuit or makes both changed calls run every time. Each call
                    // reads its own slot, so skipping one would shift the slots that follow.
                    val launcherInputsChanged = composerImpl.changed(multiplePermissionsState) or composerImpl.changed(onPermissionsResult)
                    var onMultipleResultSlot = composerImpl.rememberedValue()
                    if (launcherInputsChanged || onMultipleResultSlot === empty) {
                        onMultipleResultSlot = k8.i_2(2, multiplePermissionsState, onPermissionsResult)
                        composerImpl.updateRememberedValue(onMultipleResultSlot)
                    }
                    composerImpl.endReplaceableGroup()
                    val multipleLauncher = com.google.crypto.tink.internal.w_2.C(multipleContract, onMultipleResultSlot as Function1<*, *>, composerImpl, 8)
                    k1.p0_2.b(multiplePermissionsState, multipleLauncher, k8.i_2(1, multiplePermissionsState, multipleLauncher), composerImpl)
                    composerImpl.endReplaceableGroup()
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceableGroup(2024030662)
                    var popupKeySlot = composerImpl.rememberedValue()
                    if (popupKeySlot === empty) {
                        // Built once and then reused: the page id of this screen's route with
                        // ":popup", so "compassNodeSelector" gives "compassNodeSelector:popup".
                        popupKeySlot = "${CompassRoutes.getNodeSelectorRoute().crossPlatformId}:popup"
                        composerImpl.updateRememberedValue(popupKeySlot)
                    }
                    val popupKey = popupKeySlot as String
                    composerImpl.endReplaceableGroup()
                    // PermissionRequestEffect is keyed on the number of permissions not granted
                    // and on whether a rationale should be shown, so a change in either runs it again.
                    val revokedCount = multiplePermissionsState.c.value.size
                    val shouldShowRationale = multiplePermissionsState.shouldShowRationale
                    composerImpl.runComposable {
                        androidx.compose.runtime.LaunchedEffect(revokedCount, shouldShowRationale) {
                            PermissionRequestEffect(multiplePermissionsState, viewModel)
                        }
                    }
                    // Keyed on lifecycleOwner, so a new owner gets a new NavTitleEffect.
                    k1.p0_2.c(lifecycleOwner, NavTitleEffect(lifecycleOwner, context, viewModel), composerImpl)
                    // surface is typed nullable, but it must be non-null here, or !! throws
                    // NullPointerException.
                    val surfaceColor = surface!!.surfaceColor.value.toLong()
                    // The flags are ((changed shr 3) and 0xe) or 0xc00030, because shr, and and or
                    // share one precedence and group left to right; for changed = 0x70 this gives
                    // 0xC0003E.
                    VDSSurfaceKt.VDSSurface_njYn8yo(
                        surface,
                        androidx.compose.ui.Modifier.fillMaxSize(1.0F),
                        surfaceColor, 0L, null, null, null,
                        com.google.android.gms.internal.mlkit_common.w_2.c(
                            composerImpl, -804199388,
                            AntennaListContent(antennas, viewModel, surface, primaryState, secondaryState, context, popupKey, tertiaryState)
                        ),
                        composerImpl, (changed shr 3) and 0xe or 0xc00030, 120
                    )
                    // endRestartGroup returns null when nothing in the group needs a restart.
                    // Otherwise LocationScreenRestart, with the same changed, viewModel and
                    // surface, is registered to recompose this screen.
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(LocationScreenRestart(changed, viewModel, surface))
                    }
                    // Returning from inside the loop is the only normal exit, so the throw below
                    // is reached only when no Activity was found.
                    return
                }
                // Steps one wrapper inward; a base that is not a ContextWrapper ends the loop.
                currentContext = currentContext.baseContext
            }
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }

        /**
         * Renders the surface map.
         */
        @androidx.compose.runtime.Composable
        fun renderSurfaceMap(
            modifier: androidx.compose.ui.Modifier?,
            surface: Surface,
            towerNodes: com.google.maps.android.compose.MapProperties,
            antennas: List<com.cybemex.dione.compass.data.model.AntennaDto>,
            selectedIndex: Int,
            onItemSelected: (Int) -> Unit,
            currentLocation: Location,
            onActionClick: AntennaSelectionHandler,
            isActionAvailable: Boolean,
            isListFullHeight: Boolean,
        ) {
            // The blue palette color is read on every call and passed to AntennaNodesContent.
            val blue38Color = VDSTheme.colors.palette.blue38
            // As in renderAntennaMap, a null modifier becomes the empty Modifier.
            androidx.compose.foundation.layout.BoxWithConstraints(modifier ?: androidx.compose.ui.Modifier) {
                // A new AntennaNodesContent is built each time the box content runs, with a fixed
                // 52 dp value, and renderAntennaLayout runs with it as receiver.
                with(AntennaNodesContent(isActionAvailable, surface, isListFullHeight, towerNodes, antennas, selectedIndex, onItemSelected, currentLocation, androidx.compose.ui.unit.Dp(52f), blue38Color, onActionClick)) {
                    renderAntennaLayout()
                }
            }
        }
    }
}
