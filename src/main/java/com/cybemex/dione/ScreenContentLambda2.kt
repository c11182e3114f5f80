package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.compass.data.model.TowerNode
import com.cybemex.dione.vds.utils.Surface
import composables.ActionLambda

// Re-runs CustomizeNetworkContent when its recompose scope is invalidated.
class ScreenContentLambda2(
    private val modifier: Modifier,
    private val accentColors: Surface,
    private val animatedUiState: AnimatedUiState,
    private val networkName: String,
    private val selectedAppName: String,
    private val appName: String,
    private val apMacAddress: String,
    private val onTowerSelected: (Expectations<List<TowerNode>>) -> Unit,
    private val onAntennaSelected: (Expectations<List<TowerNode>>) -> Unit,
    private val showBottomSheet: Boolean,
    private val onBottomSheetVisibilityChanged: (Expectations<Boolean>) -> Unit,
    private val bottomSheetActions: ActionLambda,
    private val quickActions: ActionLambda,
    private val actionPanel: ActionLambda,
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
    private val bottomPadding: Float,
    private val onBatteryThresholdChanged: SliderValueUpdater,
    private val initialBatteryPercentage: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changedFlags: Int) {
        composer.runComposable {
        // Arguments are passed by position and must follow CustomizeNetworkContent's parameter
        // order. Several neighbours share a type, such as the Boolean runs and the ActionLambda
        // trio, so swapping them still compiles. The incoming changedFlags is ignored: the first
        // captured flag gets its lowest bit set, and the other three pass through unchanged.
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
            initialBatteryPercentage,
            composer,
            q9_2.a(changed or 1),
            q9_2.a(changed1),
            q9_2.a(changed2),
            q9_2.a(changed3)
        )
        }
    }
}
