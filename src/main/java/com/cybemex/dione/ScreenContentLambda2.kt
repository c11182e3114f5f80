/*
 * Holds a full set of CustomizeNetworkContent arguments as 33 constructor values and replays them
 * from invoke, so the content can be drawn again from a stored object instead of from its caller.
 * Every value is fixed when the instance is built. A replay shows that snapshot, so new data, new
 * loading or error flags or a new list state need a new instance. The stored callbacks and
 * composable slots are not run here; they are passed through for the content to call.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

// Re-runs CustomizeNetworkContent when its recompose scope is invalidated.
class ScreenContentLambda2(
    private val modifier: Modifier,
    private val accentColors: Surface,
    private val animatedUiState: UiState,
    private val networkName: String,
    private val selectedAppName: String,
    private val appName: String,
    private val apMacAddress: String,
    private val onTowerSelected: (String) -> Unit,
    private val onAntennaSelected: (String) -> Unit,
    private val showBottomSheet: Boolean,
    private val onBottomSheetVisibilityChanged: (Boolean) -> Unit,
    private val bottomSheetActions: @Composable () -> Unit,
    private val quickActions: @Composable () -> Unit,
    private val actionPanel: @Composable () -> Unit,
    private val bottomSheetScope: Boolean,
    private val quickActionsScope: Boolean,
    private val actionPanelScope: Boolean,
    private val isLoading: Boolean,
    private val hasError: Boolean,
    private val showListPanel: Boolean,
    private val isEnabled: Boolean,
    private val onNavigateBack: () -> Unit,
    private val onSelectionCleared: FocusResetAction,
    private val onStartRouter: () -> Unit,
    private val listState: LazyListState,
    private val routerAction: RefreshOnInvokeLambda,
    private val bottomPadding: Dp,
    private val onBatteryThresholdChanged: (Dp) -> Unit,
    private val initialBatteryPercentage: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The composer goes straight to runComposable and changedFlags is not read. Each invocation
     * therefore makes the same call with the same 29 stored values, in the order the fields are
     * declared.
     */
    override operator fun invoke(composer: Composer?, changedFlags: Int) {
        composer.runComposable {
        // Arguments are passed by position and must follow CustomizeNetworkContent's parameter
        // order. Several neighbours share a type, such as the Boolean runs and the notification
        // trio, so swapping them still compiles. The captured changed flags are not passed on.
        CustomizeNetworkContent(
            modifier,
            accentColors,
            animatedUiState,
            networkName,
            selectedAppName,
            appName,
            apMacAddress,
            onTowerSelected,
            onAntennaSelected,
            showBottomSheet,
            onBottomSheetVisibilityChanged,
            bottomSheetActions,
            quickActions,
            actionPanel,
            bottomSheetScope,
            quickActionsScope,
            actionPanelScope,
            isLoading,
            hasError,
            showListPanel,
            isEnabled,
            onNavigateBack,
            onSelectionCleared,
            onStartRouter,
            listState,
            routerAction,
            bottomPadding,
            onBatteryThresholdChanged,
            initialBatteryPercentage
        )
        }
    }
}
